/*
 * Stand-in for the phone, its start: runs the app under Robolectric (its host here) and reads
 * typed commands from standard input, printing the screen after each one:
 * screen, tap ID|TEXT, type ID TEXT, item LISTID N, back, wait SECONDS, push JSON, gps LAT LNG,
 * scan TEXT, shot FILE.png, quit.
 */
package standin.phone;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhoneMain {

    public static void main(String[] args) {
        PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true);
        try {
            out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
        } catch (java.io.UnsupportedEncodingException ignored) {
        }
        System.setOut(out);
        Result result = new JUnitCore().run(Request.method(PhoneMain.class, "session"));
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void session() throws Exception {
        Phone phone = Phone.start();
        System.out.print(phone.screen());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null) {
            System.out.println("> " + line);
            boolean goOn;
            try {
                goOn = phone.command(line);
            } catch (Exception e) {
                System.out.println("error: " + e.getMessage());
                goOn = true;
            }
            if (!goOn) {
                break;
            }
            System.out.print(phone.screen());
        }
        phone.stop();
    }
}
