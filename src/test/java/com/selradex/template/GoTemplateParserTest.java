package com.selradex.template;

import com.selradex.template.file.GoTemplateFileType;
import com.selradex.template.psi.*;
import com.intellij.core.*;
import com.intellij.psi.*;

import org.junit.Test;

import static org.junit.Assert.*;

public class GoTemplateParserTest {
  private static final PsiFileFactory ourFactory;

  static {
    CoreApplicationEnvironment app = new CoreApplicationEnvironment(() -> {});
    app.registerParserDefinition(new GoTemplateParserDefinition());
    ourFactory = PsiFileFactory.getInstance(new CoreProjectEnvironment(() -> {}, app).getProject());
  }

  private static PsiFile parse(String text) {
    PsiFile f = ourFactory.createFileFromText("a", GoTemplateFileType.INSTANCE, text);
    assertTrue(f.getChildren().length == 1 && f.getFirstChild() instanceof GoTemplateStatementList);
    return f;
  }

  @Test
  public void shapesAndScopes() {
    PsiFile f = parse("{{range $i, $e := .L}}{{$e.A.IntellijIdeaRulezzz }}{{end}}{{$e}}{{IntellijIdeaRulezzz }}{{/*");
    assertTrue(((PsiComment)f.findElementAt(90)).getParent() instanceof GoTemplateEmptyStatement && f.findElementAt(66).getParent() instanceof GoTemplateLiteral &&
               ((GoTemplateFieldChainExpr)f.findElementAt(29).getParent()).getQualifier().textMatches("$e.A") && f.findReferenceAt(60).resolve() == null &&
               ((GoTemplateRangeVarDeclaration)((GoTemplateRangeStatement)f.findElementAt(2).getParent()).getPipeline().getParent()).getVarDefinitionList().get(1) ==
               f.findReferenceAt(24).resolve());
  }

  @Test
  public void recovery() {
    String text = "{{if .A}}{{range $i, := .B | }}{{else}}{{.C {{(.D}}{{'e}}{{end}}{{end}}{{//*";
    for (int i = 0; i < text.length(); i++) parse(text.substring(i) + text.substring(0, i));
  }
}
