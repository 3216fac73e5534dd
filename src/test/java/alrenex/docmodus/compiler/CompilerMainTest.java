package alrenex.docmodus.compiler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * One test a job: each compiles a small source through CompilerMain.main and checks the XML.
 */
public class CompilerMainTest {

	private static final String HEAD = "@title T\n\n@section S\n\n";

	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	private String out = "", err = "";

	private File write(String name, String text) throws Exception {
		File f = new File(dir.getRoot(), name);
		Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
		return f;
	}

	private void run(String... args) {
		PrintStream oldOut = System.out, oldErr = System.err;
		ByteArrayOutputStream o = new ByteArrayOutputStream(), e = new ByteArrayOutputStream();
		System.setOut(new PrintStream(o, true));
		System.setErr(new PrintStream(e, true));
		try {
			CompilerMain.main(args);
		} finally {
			System.setOut(oldOut);
			System.setErr(oldErr);
		}
		out = o.toString();
		err = e.toString();
	}

	private String read(File f) throws Exception {
		return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
	}

	/** Compiles the source to the default output and returns the XML. */
	private String compile(String source) throws Exception {
		File src = write("doc.txt", source);
		run(src.getPath());
		return read(new File(src.getPath() + ".xml"));
	}

	/** Returns the inside of the document body, before the table of contents. */
	private String body(String source) throws Exception {
		String xml = compile(source);
		return xml.substring(xml.indexOf("<document-body>") + 15, xml.indexOf("<table-of-content>"));
	}

	@Test
	public void compilesToTheDefaultOutput() throws Exception {
		File src = write("doc.txt", HEAD + "Hello\n");
		run(src.getPath());
		String nl = System.lineSeparator();
		assertEquals("DocModus Compiler" + nl + "Version 1.0" + nl + "Compiling " + src.getPath()
				+ ":" + nl + "OK" + nl, out);
		assertTrue(read(new File(src.getPath() + ".xml")).startsWith(
				"<?xml version=\"1.0\" encoding=\"UTF-8\"?><document>"));
	}

	@Test
	public void compilesToTheGivenOutput() throws Exception {
		File src = write("doc.txt", HEAD + "Hello\n");
		File target = new File(dir.getRoot(), "out.xml");
		run(src.getPath(), target.getPath());
		assertTrue(read(target).contains("<p>Hello</p>"));
		assertFalse(new File(src.getPath() + ".xml").exists());
	}

	@Test
	public void exitsWithStatusOneWithoutArguments() throws Exception {
		Process p = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
				"-cp", System.getProperty("java.class.path"), CompilerMain.class.getName())
				.redirectErrorStream(true).start();
		assertEquals(1, p.waitFor());
		assertEquals(-1, p.getInputStream().read());
	}

	@Test
	public void writesTitleAndFormattingProperties() throws Exception {
		assertTrue(compile("@title My Guide\n@set stylesheet \\= a.css\n"
				+ "@set lang \\= en\n@set stylesheet-fo \\= b.xsl\n\n@section S\n").contains(
				"<document-meta-info><title>My Guide</title></document-meta-info>"
				+ "<document-formatting-info><lang>en</lang><stylesheet url=\"a.css\"/>"
				+ "<stylesheet-fo url=\"b.xsl\"/></document-formatting-info>"));
	}

	@Test
	public void joinsLinesIntoParagraphs() throws Exception {
		assertEquals("<section label=\"S\" name=\"s\"><p>one two</p><p>three</p><p>four five</p></section>",
				body(HEAD + "one\n  two\n\nthree\n\nfour ^^ five\n"));
	}

	@Test
	public void nestsSectionsWithIdsAndTableOfContent() throws Exception {
		String source = "@title T\n\n@section Getting Started\n\nA\n\n@section Inner \\id in\n\nB\n\n"
				+ "@section \\end\n@section \\end\n@section Last\n";
		assertTrue(compile(source).contains("<document-body>"
				+ "<section label=\"Getting Started\" name=\"getting_started\"><p>A</p></section>"
				+ "<section label=\"Inner\" name=\"in\"><p>B</p></section>"
				+ "<section label=\"Last\" name=\"last\"/>"
				+ "<table-of-content><link href=\"#getting_started\">Getting Started"
				+ "<link href=\"#in\">Inner</link></link><link href=\"#last\">Last</link>"
				+ "</table-of-content></document-body>"));
	}

	@Test
	public void writesLists() throws Exception {
		assertEquals("<section label=\"S\" name=\"s\"><ul><li>one</li><li>two lines</li></ul><p>after</p></section>",
				body(HEAD + "@list\n@* one\n@* two\nlines\n@list \\end\n\nafter\n"));
	}

	@Test
	public void writesLinksAndInlineLinks() throws Exception {
		String xml = compile("@title T\n\n@header H [@link h \\url h.html]\n\n"
				+ "@footer F [@link f \\url f.html]\n\n@section S\n\n@link a \\url a.html\n\n"
				+ "see [@link b \\url b.html] now\n\n@list\n@* i [@link c \\url c.html]\n");
		assertTrue(xml.contains("<document-header>H <a href=\"h.html\">h</a></document-header>"));
		assertTrue(xml.contains("<document-footer>F <a href=\"f.html\">f</a></document-footer>"));
		assertTrue(xml.contains("<p><a href=\"a.html\">a</a></p><p>see <a href=\"b.html\">b</a> now</p>"
				+ "<ul><li>i <a href=\"c.html\">c</a></li></ul>"));
	}

	@Test
	public void writesHeaderAndFooter() throws Exception {
		String xml = compile("@title T\n@header Top\nline\n\n@footer Bottom\n\n@section S\n\ntext\n");
		assertTrue(xml.contains("<document-header>Top line</document-header><document-body>"));
		assertTrue(xml.endsWith("</document-body><document-footer>Bottom</document-footer></document>"));
	}

	@Test
	public void writesFigures() throws Exception {
		assertEquals("<section label=\"S\" name=\"s\"><p><img src=\"d.png\" alt=\"Diagram\"/></p></section>",
				body(HEAD + "@figure Diagram \\src d.png\n"));
	}

	@Test
	public void leavesNothingForComments() throws Exception {
		assertEquals("<section label=\"S\" name=\"s\"><p>kept</p></section>",
				body(HEAD + "@~ hidden\nstill hidden\n\nkept\n"));
	}

	@Test
	public void includesAnotherFile() throws Exception {
		write("inc.txt", "included\n@header H");
		String nl = System.lineSeparator();
		// The include is found under the main file's folder, not the working directory.
		assertEquals("<section label=\"S\" name=\"s\"><p>before</p><p>included</p><p>after</p></section>",
				body(HEAD + "before\n\n@!include inc.txt\nafter\n"));
		assertTrue(out.contains(nl + "    Compiling " + dir.getRoot() + File.separator + "inc.txt:"
				+ nl + "    OK" + nl + "OK" + nl));
	}

	@Test
	public void reportsAnUnknownTagInTheFileThatHoldsIt() throws Exception {
		File inc = write("inc.txt", "inc text\n@oops y");
		File src = write("m.txt", HEAD + "@!include " + inc.getPath() + "\nafter\n");
		run(src.getPath());
		assertTrue(err, err.contains("File: " + inc.getPath() + ":  Unknown tag: 'oops' at 2"));
		assertFalse(new File(src.getPath() + ".xml").exists());
	}
}
