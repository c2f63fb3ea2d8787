/*
 * Reads integer lists from a text resource named by the level number. Sections are marked by a
 * single delimiter character. Each readSection call continues from where the previous call left
 * the stream, so sections must be requested in the order they appear in the file.
 */
import java.io.InputStream;
import java.util.Vector;

final class LevelLoader {
    InputStream stream;
    int count;
    int level;

    LevelLoader(int level) {
        try {
            this.stream = this.getClass().getResourceAsStream("/level_" + level + ".txt");
        } catch (Exception e) {
            e.printStackTrace();
        }

        this.level = level;
    }

    final int[] readSection(char delimiter) {
        int length = 0;
        char[] buffer = new char[10000];
        int[] values = new int[100];
        int[] result = null;
        Vector tokens = new Vector();

        try {
            // skip to the opening delimiter of the section
            while(this.stream.read() != delimiter) {
            }

            int read;
            // After the opening delimiter, characters gather into a token until a comma, and the
            // loop stops at the next delimiter. Only comma-terminated tokens are kept. For
            // example, with delimiter 'x', "x10,20,x" gives {10, 20}.
            while((read = this.stream.read()) != delimiter) {
                if(read == ',') {
                    tokens.addElement(new String(buffer, 0, length));
                    buffer = new char[100];
                    length = 0;
                } else {
                    buffer[length] = (char)read;
                    ++length;
                }
            }

            for(int i = 0; i < tokens.size(); ++i) {
                values[i] = Integer.parseInt((String)tokens.elementAt(i));
                // On level 3, every 'y' value is shifted up by 1300.
                if(this.level == 3 && delimiter == 'y') {
                    values[i] -= 1300;
                }
            }

            this.count = tokens.size();
            result = new int[this.count];

            for(int i = 0; i < this.count; ++i) {
                result[i] = values[i];
            }
        } catch (Exception e) {
            // On failure the stack trace is printed and null is returned, unless result had
            // already been built.
            e.printStackTrace();
        }

        return result;
    }
}
