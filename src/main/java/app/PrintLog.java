/*
 * Writes the given string to standard output through one static helper.
 */
package app;

public class PrintLog {


    public static void print(String str)
{
    System.out.println(str);
}


}
