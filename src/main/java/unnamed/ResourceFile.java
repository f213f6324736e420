package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Hashtable;

import javax.microedition.lcdui.Font;

/**
 * The game's resource file: UTF-8 text, one entry a line, '#' starting a comment.
 * <pre>
 * font NAME FACE STYLE SIZE      a MIDP font, by Font's constants
 * TABLE LOCALE KEY TEXT          a string of a table in a locale
 * </pre>
 */
public final class ResourceFile {
	private final Hashtable fonts = new Hashtable();
	private final Hashtable tables = new Hashtable();

	private ResourceFile() {
	}

	public static ResourceFile open(String path) throws IOException {
		// getResourceAsStream returns null, rather than throwing, for a missing resource.
		InputStream in = ResourceFile.class.getResourceAsStream(path);
		if (in == null) {
			throw new IOException("no resource " + path);
		}
		InputStreamReader reader = new InputStreamReader(in, "UTF-8");
		ResourceFile resources = new ResourceFile();
		StringBuffer line = new StringBuffer();
		// The file is read one character at a time. A carriage return before a newline is removed
		// by trim.
		for (int c = reader.read(); c != -1; c = reader.read()) {
			if (c == '\n') {
				resources.parse(line.toString().trim());
				line.setLength(0);
			} else {
				line.append((char) c);
			}
		}
		// The last line may have no newline, so it is parsed here.
		resources.parse(line.toString().trim());
		reader.close();
		return resources;
	}

	private void parse(String line) {
		if (line.length() == 0 || line.charAt(0) == '#') {
			return;
		}
		// Every other non-comment line is a string entry. A line with fewer fields than needed
		// makes indexOf return -1, and substring throws.
		if (line.startsWith("font ")) {
			String[] f = fields(line, 5);
			// A non-numeric face, style or size makes parseInt throw NumberFormatException.
			fonts.put(f[1], new FontFace(Font.getFont(Integer.parseInt(f[2]), Integer.parseInt(f[3]),
					Integer.parseInt(f[4]))));
		} else {
			String[] f = fields(line, 4);
			Hashtable table = getStrings(f[0], f[1]);
			if (table == null) {
				table = new Hashtable();
				// Tables are keyed as table/locale, the same key getStrings looks up.
				tables.put(f[0] + "/" + f[1], table);
			}
			// A repeated key replaces the earlier text.
			table.put(f[2], f[3]);
		}
	}

	/** Splits a line at its first n - 1 runs of spaces; the last field keeps the rest. */
	private static String[] fields(String line, int n) {
		String[] fields = new String[n];
		for (int i = 0; i < n - 1; i++) {
			int space = line.indexOf(' ');
			fields[i] = line.substring(0, space);
			// Trimming skips extra spaces between fields. For example, "a  b   c d e" with n 3
			// gives a, b and "c d e".
			line = line.substring(space + 1).trim();
		}
		fields[n - 1] = line;
		return fields;
	}

	/** The strings of a table in a locale, by key; null when the file has none. */
	public Hashtable getStrings(String table, String locale) {
		return (Hashtable) tables.get(table + "/" + locale);
	}

	public FontFace getFont(String name) {
		return (FontFace) fonts.get(name);
	}
}
