// IDE stand-in, the start: runs one command on a project folder through what plugin.xml names.
package com.intellij.idea;

import com.intellij.codeInsight.completion.*;
import com.intellij.codeInsight.intention.*;
import com.intellij.codeInsight.lookup.*;
import com.intellij.codeInsight.template.*;
import com.intellij.codeInsight.template.impl.*;
import com.intellij.core.*;
import com.intellij.ide.browsers.OpenInBrowserRequest;
import com.intellij.lang.*;
import com.intellij.openapi.diagnostic.*;
import com.intellij.openapi.editor.*;
import com.intellij.openapi.editor.impl.*;
import com.intellij.openapi.fileTypes.FileType;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.util.*;
import com.intellij.openapi.util.text.StringUtil;
import com.intellij.openapi.vfs.*;
import com.intellij.psi.*;
import com.intellij.psi.impl.source.resolve.reference.*;
import com.intellij.psi.search.GlobalSearchScope;
import com.intellij.psi.stubs.*;
import com.intellij.psi.util.PsiTreeUtil;
import com.intellij.util.*;
import com.intellij.util.containers.*;
import com.intellij.util.indexing.*;
import com.selradex.*;
import com.selradex.psi.*;
import com.selradex.sdk.*;
import com.selradex.stubs.index.*;
import java.io.File;
import java.lang.reflect.Proxy;
import java.util.*;
import org.jdom.Element;
import org.jetbrains.builtInWebServer.BuiltInWebBrowserUrlProvider;

public class Start {
  private static final MultiMap<String, Object> ourExtensions = MultiMap.createLinked();
  private static CoreApplicationEnvironment ourApplication;
  private final Project myProject;
  private final VirtualFile myRoot;
  private final StringBuilder myOut = new StringBuilder();

  public static void main(String[] args) throws Exception {
    System.out.print(new Start(new File(args[0])).run(Arrays.copyOfRange(args, 1, args.length)));
  }

  public Start(File projectDir) throws Exception {
    if (ourApplication == null) startApplication();
    myProject = new CoreProjectEnvironment(() -> {}, ourApplication).getProject();
    myRoot = ourApplication.getLocalFileSystem().findFileByIoFile(projectDir.getAbsoluteFile());
    File goRoot = new File(System.getProperty("go.root", "stubs/goroot"), "src").getAbsoluteFile();
    myProject.putUserData(GoPackageUtil.SOURCE_ROOTS, ContainerUtil.packNullables(myRoot, ourApplication.getLocalFileSystem().findFileByIoFile(goRoot)));
  }

  private static void startApplication() throws Exception {
    System.setProperty("idea.system.path", new File(System.getProperty("java.io.tmpdir"), "go-template-ide").getPath());
    // The IDE logs errors (as for the icons that the jars lack) and goes on.
    Logger.setFactory(category -> new DefaultLogger(category) {
      public void error(String message, Throwable t, String... details) {}
    });
    ourApplication = new CoreApplicationEnvironment(() -> {});
    ourApplication.registerFileType(GoFileType.INSTANCE, "go");
    ourApplication.registerParserDefinition(new GoParserDefinition());
    // Only GoTypesIndex has keys here, taken from all type specs, and getContainingIds gives null.
    // IntelliJ's StubIndex serves every registered index.
    ourApplication.registerApplicationService(StubIndex.class, new StubIndex() {
      @SuppressWarnings("unchecked")
      public <K> Collection<K> getAllKeys(StubIndexKey<K, ?> key, Project project) {
        return key != GoTypesIndex.KEY ? Collections.emptyList() : (Collection<K>)ContainerUtil.map2LinkedSet(GoTypesIndex.allTypeSpecs(project), GoTypeSpec::getName);
      }

      public <K> IdIterator getContainingIds(StubIndexKey<K, ?> key, K dataKey, Project project, GlobalSearchScope scope) { return null; }
      public void forceRebuild(Throwable e) {}
    });
    ElementManipulators.INSTANCE.addExplicitExtension(PsiComment.class, new AbstractElementManipulator<PsiComment>() {
      // Returns null without editing, unlike IntelliJ's comment manipulator, which rewrites the
      // comment text.
      public PsiComment handleContentChange(PsiComment comment, TextRange range, String newContent) { return null; }

      public TextRange getRangeInElement(PsiComment comment) {
        String text = comment.getText();
        return text.length() > 3 && text.endsWith("*/") ? TextRange.create(2, text.length() - 2) : super.getRangeInElement(comment);
      }
    });
    for (Element extensions : JDOMUtil.load(Start.class, "/META-INF/plugin.xml").getChildren("extensions")) {
      for (Element extension : extensions.getChildren()) register(extensions.getAttributeValue("defaultExtensionNs") + "." + extension.getName(), extension);
    }
  }

  private static void register(String name, Element extension) throws Exception {
    String className = StringUtil.notNullize(extension.getChildTextTrim("className"), extension.getAttributeValue("implementation", extension.getAttributeValue("implementationClass")));
    if (name.equals("com.intellij.fileType")) {
      ourApplication.registerFileType((FileType)Class.forName(className).getField(extension.getAttributeValue("fieldName")).get(null), extension.getAttributeValue("extensions"));
    }
    else if (name.equals("com.intellij.lang.parserDefinition")) ourApplication.registerParserDefinition((ParserDefinition)create(className));
    else if (name.equals("com.intellij.psi.referenceContributor")) {
      Language language = Language.findLanguageByID(extension.getAttributeValue("language"));
      ((PsiReferenceContributor)create(className)).registerReferenceProviders(ReferenceProvidersRegistry.getInstance().getRegistrar(language));
    }
    else if (name.equals("com.intellij.defaultLiveTemplates")) {
      for (Element template : JDOMUtil.load(Start.class, extension.getAttributeValue("file")).getChildren("template")) {
        TemplateSettings.getInstance().addTemplate(new Template(template.getAttributeValue("id"), template.getAttributeValue("value")));
      }
    }
    else ourExtensions.putValue(name, create(className));
  }

  private static Object create(String className) throws Exception { return Class.forName(className).getDeclaredConstructor().newInstance(); }

  @SuppressWarnings("unchecked")
  private static <T> List<T> extensions(String name) { return (List<T>)ourExtensions.get(name); }

  public PsiFile findFile(String path) { return PsiManager.getInstance(myProject).findFile(myRoot.findFileByRelativePath(path)); }

  public String run(String... args) {
    myOut.setLength(0);
    PsiFile file = findFile(args[1]);
    String[] caret = (args.length > 2 ? args[2] : "").split(":");
    int offset = caret.length < 2 ? 0 : StringUtil.lineColToOffset(file.getText(), Integer.parseInt(caret[0]) - 1, Integer.parseInt(caret[1]) - 1);
    switch (args[0]) {
      case "resolve":
        PsiReference reference = file.findReferenceAt(offset);
        PsiElement target = reference != null ? reference.resolve() : null;
        println(reference == null ? "no reference" : reference.getCanonicalText() + " -> " + (target != null ? place(target) : "nothing"));
        break;
      case "complete": complete(file, offset, args.length > 3 ? args[3] : null); break;
      case "intention":
        PsiElement element = file.findElementAt(offset);
        for (BaseElementAtCaretIntentionAction action : Start.<BaseElementAtCaretIntentionAction>extensions("com.intellij.intentionAction")) {
          Editor editor = editor(file.getText(), offset);
          boolean available = element != null && action.isAvailable(myProject, editor, element);
          println(action.getText() + (available ? ": offered" : ": not offered"));
          if (available) {
            action.invoke(myProject, editor, element);
            printText(editor);
          }
        }
        break;
      case "browser":
        List<BuiltInWebBrowserUrlProvider> providers = extensions("com.intellij.builtInWebBrowserUrlProvider");
        String url = ContainerUtil.getFirstItem(ContainerUtil.mapNotNull(providers, provider -> provider.getUrl(new OpenInBrowserRequest(file), myRoot)));
        println(url != null ? url : "no provider takes " + file.getName());
        break;
      case "usages": case "rename": usages(file, args[2], args.length > 3 ? args[3] : null); break;
    }
    return myOut.toString();
  }

  // As the IDE does: completion sees a copy with a dummy identifier at the caret.
  private void complete(PsiFile file, int offset, String accept) {
    String text = file.getText();
    int prefixStart = offset, identifierEnd = offset;
    while (prefixStart > 0 && Character.isJavaIdentifierPart(text.charAt(prefixStart - 1))) prefixStart--;
    while (identifierEnd < text.length() && Character.isJavaIdentifierPart(text.charAt(identifierEnd))) identifierEnd++;
    CompletionInitializationContext initContext = new CompletionInitializationContext(file, offset, new int[]{identifierEnd});
    Collection<CompletionContributor> contributors = extensions("com.intellij.completion.contributor");
    for (CompletionContributor contributor : contributors) contributor.beforeCompletion(initContext);
    PsiFile copy = PsiFileFactory.getInstance(myProject).createFileFromText(file.getName(), file.getLanguage(), new StringBuilder(text).insert(offset, "IntellijIdeaRulezzz "));
    Editor editor = editor(text, offset);
    List<LookupElement> items = new ArrayList<>();
    CompletionResultSet result = new CompletionResultSet(text.substring(prefixStart, offset), items);
    for (CompletionContributor contributor : contributors) {
      contributor.fillCompletionVariants(new CompletionParameters(copy.findElementAt(offset), file, offset, editor), result);
    }
    PsiReference reference = copy.findReferenceAt(offset);
    for (Object variant : reference != null ? reference.getVariants() : ArrayUtil.EMPTY_OBJECT_ARRAY) {
      if (variant instanceof PsiNamedElement named) variant = LookupElementBuilder.create(named, named.getName());
      result.addElement((LookupElement)variant);
    }
    for (String item : ContainerUtil.map2LinkedSet(items, LookupElement::getLookupString)) println(item);
    LookupElement chosen = ContainerUtil.find(items, item -> item.getLookupString().equals(accept));
    if (chosen == null) return;
    editor.getDocument().replaceString(prefixStart, initContext.replacementOffset()[0], chosen.getLookupString());
    editor.getCaretModel().moveToOffset(prefixStart + chosen.getLookupString().length());
    chosen.handleInsert(new InsertionContext(file, editor, prefixStart, editor.getCaretModel().getOffset()));
    printText(editor);
  }


  // Renames in copies, as files from disk are read-only here.
  private void usages(PsiFile goFile, String name, String newName) {
    PsiElement target = ContainerUtil.find(PsiTreeUtil.findChildrenOfType(goFile, PsiNamedElement.class), e -> name.equals(e.getName()));
    VfsUtilCore.iterateChildrenRecursively(myRoot, null, virtualFile -> {
      PsiFile file = virtualFile.isDirectory() ? null : PsiManager.getInstance(myProject).findFile(virtualFile);
      for (GoLangSupport support : Start.<GoLangSupport>extensions("com.selradex.langSupport")) {
        if (file == null || !support.getFileTypesWithReferencesToGo().contains(file.getFileType()) || !support.mayHaveReferencesToGo(file)) continue;
        PsiFile searched = newName == null ? file : PsiFileFactory.getInstance(myProject).createFileFromText(file.getName(), file.getLanguage(), file.getText(), false, false);
        boolean found = false;
        for (PsiElement element : SyntaxTraverser.psiTraverser(searched)) {
          for (PsiReference reference : element.getReferences()) {
            if (target == null || !target.equals(reference.resolve())) continue;
            found = true;
            if (newName == null) println(place(element));
            else reference.handleElementRename(newName);
          }
        }
        if (found && newName != null) println("== " + VfsUtilCore.getRelativePath(virtualFile, myRoot) + "\n" + searched.getText());
      }
      return true;
    });
  }

  private String place(PsiElement element) {
    VirtualFile file = element.getContainingFile().getVirtualFile();
    String text = element.getContainingFile().getText(), path = VfsUtilCore.getRelativePath(file, myRoot);
    int line = StringUtil.offsetToLineNumber(text, element.getTextOffset());
    return (path != null ? path : file.getPath()) + ":" + (line + 1) + ": " + text.split("\n")[line].trim();
  }

  private void printText(Editor editor) { println(new StringBuilder(editor.getDocument().getText()).insert(editor.getCaretModel().getOffset(), "<caret>").toString()); }
  private void println(String line) { myOut.append(line).append('\n'); }

  private static Editor editor(String text, int offset) {
    DocumentImpl document = new DocumentImpl(text, true);
    int[] caret = {offset};
    return (Editor)Proxy.newProxyInstance(Start.class.getClassLoader(), new Class[]{Editor.class, CaretModel.class}, (proxy, method, args) -> {
      if (method.getName().equals("moveToOffset")) caret[0] = (Integer)args[0];
      // Beyond getDocument and getCaretModel, every call returns the caret offset, moveToOffset
      // after storing it. IntelliJ's editor implements each method.
      return method.getName().equals("getDocument") ? document : method.getName().equals("getCaretModel") ? proxy : caret[0];
    });
  }
}
