/*
 * Runs Example.main with standard output captured and compares the exact text; a second test
 * expects a URL lacking a scheme to fail with an index error.
 */
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.Test;

public class AspectTest {

	@Test
	public void logsPostsAndReturnsHostAndPath() throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// Autoflush pushes each println into bytes at once.
		System.setOut(new PrintStream(bytes, true));
		try {
			Example.main(new String[] {"http://localhost:8080/a/b?c=1", "http://localhost:8080/a/b&c=1"});
		} finally {
			System.setOut(out);
		}
		String line = "localhost:8080 using /a/b\n";
		// Each post sits between two host-and-path lines.
		assertEquals(line + "posted /a/b?c=1\n" + line + line + "posted /a/b&c=1\n" + line, bytes.toString());
	}

	@Test(expected = ArrayIndexOutOfBoundsException.class)
	public void failsOnUrlWithoutSlashes() throws Exception {
		Example.main(new String[] {"localhost:8080/a"});
	}
}
