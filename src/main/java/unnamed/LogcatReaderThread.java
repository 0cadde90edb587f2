/*
 * Background thread that copies text lines from a stream into a shared list. It stops at end of
 * stream, on a read error, or once about 32 KB of UTF-8 text has been read. Dashed separator lines
 * are skipped, and the reader is closed on every exit path.
 */
package unnamed;

import com.bytedance.sdk.component.uy.a.dl;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LogcatReaderThread extends dl {
    public final InputStream stream;
    public final List<String> lines;

    public LogcatReaderThread(InputStream inputStream, CopyOnWriteArrayList copyOnWriteArrayList) {
        super("LogcatDump$LogDumperThread");
        this.stream = inputStream;
        this.lines = copyOnWriteArrayList;
    }

    @Override // com.bytedance.sdk.component.uy.a.dl
    public final void run() {
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(this.stream));
        // stop collecting once 32 KB of log text has been read
        int i = 32768;
        try {
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                // Separator lines are never stored and use none of the byte budget.
                if (!readLine.startsWith("---------")) {
                    i -= readLine.getBytes("UTF-8").length;
                    // The line that pushes the budget below zero is dropped, so stored text stays
                    // within 32768 bytes. For example, with 100 bytes left a 150-byte line sets i
                    // to -50 and ends the loop before it is added.
                    if (i < 0) {
                        break;
                    }
                    this.lines.add(readLine);
                }
            }
        } catch (IOException e) {
            AppUtils2.closeQuietly(bufferedReader);
            return;
        } catch (Throwable th) {
            AppUtils2.closeQuietly(bufferedReader);
            throw th;
        }
        AppUtils2.closeQuietly(bufferedReader);
    }
}
