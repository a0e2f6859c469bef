package com.selradex.template;

import com.selradex.template.file.GoTemplateFileType;
import com.selradex.template.psi.*;
import com.intellij.core.*;
import com.intellij.openapi.util.Disposer;
import com.intellij.psi.*;
import com.intellij.psi.util.PsiTreeUtil;

import org.junit.*;

import static org.junit.Assert.*;

public class GoTemplateParserTest {
  private static PsiFileFactory ourFactory;

  @BeforeClass
  public static void setUp() {
    CoreApplicationEnvironment app = new CoreApplicationEnvironment(Disposer.newDisposable());
    app.registerFileType(GoTemplateFileType.INSTANCE, "gohtml");
    app.registerParserDefinition(new GoTemplateParserDefinition());
    ourFactory = PsiFileFactory.getInstance(new CoreProjectEnvironment(app.getParentDisposable(), app).getProject());
  }

  private static PsiFile parse(String text) {
    PsiFile f = ourFactory.createFileFromText("a.gohtml", GoTemplateLanguage.INSTANCE, text);
    assertTrue(f.getFirstChild() instanceof GoTemplateStatementList && f.getFirstChild() == f.getLastChild());
    return f;
  }

  @Test
  public void shapes() {
    PsiFile f = parse("{{/* gotype: a.B */}}{{range $i, $e := .L}}{{len .}}{{end}}");
    assertTrue(f.findElementAt(3) instanceof PsiComment && f.findElementAt(3).getParent() instanceof GoTemplateEmptyStatement &&
               f.findElementAt(45).getParent() instanceof GoTemplateLiteral);
    GoTemplatePipeline p = ((GoTemplateRangeStatement)f.findElementAt(23).getParent()).getPipeline();
    assertEquals(".L", p.getText());
    assertEquals(2, ((GoTemplateRangeVarDeclaration)p.getParent()).getVarDefinitionList().size());
    StringBuilder s = new StringBuilder();
    f = parse("{{$x := 1}}{{$x := 2}}{{if .}}{{$y := $x.A.B}}{{(f).C}}{{end}}{{$y}}{{range $e := .}}{{$e}}{{end}}{{$e}}{{$}}{{.x.IntellijIdeaRulezzz }}");
    for (PsiElement e : PsiTreeUtil.findChildrenOfAnyType(f, GoTemplateFieldChainExpr.class, GoTemplateVariableExpr.class)) {
      PsiElement to = e.getReference() != null ? e.getReference().resolve() : ((GoTemplateFieldChainExpr)e).getQualifier();
      s.append(e.getText()).append(to != null ? "<" + to.getText() + to.getTextOffset() : "").append(' ');
    }
    assertEquals("$x.A.B<$x.A38 $x.A<$x38 $x<$x13 (f).C<(f)48 $y $e<$e76 $e $ .x.IntellijIdeaRulezzz<.x111 .x ", s.toString());
  }

  @Test
  public void recovery() {
    String text = "{{if .A}}{{range $i, := .B | }}{{else}}{{.C {{(.D}}{{\"e}}{{end}}{{end}}{{/*";
    for (int i = 0; i <= text.length(); i++) {
      parse(text.substring(0, i));
      parse(text.substring(i));
    }
    assertNotNull(PsiTreeUtil.findChildOfType(parse(text), PsiErrorElement.class));
  }
}
