/*
 * Writes the given text to standard output with no trailing newline.
 */
package app.cyvabex;

public class Ads {

    public static void printdata(String strdata) {
        System.out.print(strdata);
    }

}
