/*
 * Checks the plugin end to end. Start loads a sample project from src/test/resources/project and
 * runs one command per call: resolve, complete, intention, browser, usages or rename. The tests
 * compare its text output, with carets written as line:column, both counted from 1.
 */
package com.selradex.template;

import com.intellij.idea.Start;
import com.selradex.template.psi.GoTemplateFile;

import java.io.File;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.*;

public class GoTemplatePluginTest {
  private static Start ourStart;

  @BeforeClass
  public static void open() throws Exception {
    ourStart = new Start(new File("src/test/resources/project"));
  }

  private static String run(String... args) {
    // Drops the source text after a location, so "Name -> shop/order.go:12: <line>" is compared as
    // "Name -> shop/order.go:12".
    return ourStart.run(args).replaceAll("(\\S+:\\d+): .*", "$1");
  }

  @Test
  public void fieldChainsResolve() {
    assertTrue(ourStart.findFile("web/order.gohtml") instanceof GoTemplateFile);
    for (String each : "2:19 Name 12,3:36 Title 14,4:22 Name 12,5:26 Amount 23,6:19 Label 19,6:64 Label 19,7:33 Title 14,7:59 Label 19,8:34 Email 12,8:45 Items 5".split(",")) {
      String[] expected = each.split(" ");
      assertEquals(expected[1] + " -> shop/order.go:" + expected[2] + "\n", run("resolve", "web/order.gohtml", expected[0]));
    }
    // Three references that exist but resolve to nothing, joined into one string.
    assertEquals("Customer -> nothing\n$e -> nothing\nA -> nothing\n", run("resolve", "web/plain.gohtml", "2:4") + run("resolve", "web/plain.gohtml", "3:32") + run("resolve", "web/bad.gohtml", "1:7"));
  }

  @Test
  public void namesComplete() {
    assertEquals("Name\nEmail\n", run("complete", "web/order.gohtml", "2:17"));
    assertEquals("len\nle\nlt\n", run("complete", "web/order.gohtml", "5:4"));
    assertTrue(run("resolve", "web/order.gohtml", "5:4").matches("len -> .*text/template/funcs.go:\\d+\n"));
    // The fourth argument accepts shop.Money, so the output lists the items and then the edited
    // text with <caret>.
    assertTrue(run("complete", "web/plain.gohtml", "1:17", "shop.Money").contains("shop.Money\n{{/* gotype: shop.Money<caret>*/}}\n{{.Customer}}\n"));
  }

  @Test
  public void dotTypeIntention() {
    assertEquals("Specify dot type: not offered\n", run("intention", "web/order.gohtml", "2:10"));
    String result = run("intention", "web/order.gohtml", "4:22");
    assertTrue(result, result.startsWith("Specify dot type: offered\n") && result.contains("{{with .Customer}}{{/* gotype: <caret> */}}"));
  }

  @Test
  public void templatesOpenInBrowser() {
    assertEquals("http://localhost:63342/project/web/order.gohtml\nno provider takes order.go\n", run("browser", "web/order.gohtml") + run("browser", "shop/order.go"));
  }

  @Test
  public void goFieldsAreFoundAndRenamedInTemplates() {
    assertEquals("web/order.gohtml:6\nweb/order.gohtml:6\nweb/order.gohtml:7\n", run("usages", "shop/order.go", "Label"));
    String renamed = run("rename", "shop/order.go", "Items", "Lines");
    // rename prints each template it changed after a "== path" header.
    assertTrue(renamed, renamed.startsWith("== web/order.gohtml\n") && renamed.contains("{{len .Lines}}") && renamed.contains("{{$.Lines}}"));
  }
}
