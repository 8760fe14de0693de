/*
 * Orders App objects alphabetically by title, ignoring letter case.
 */
package temp.applock.smart;

import java.util.Comparator;

public class IgnoreCaseComparator implements Comparator<App> {
    @Override
    public int compare(App appA, App appB) {
        return appA.getTitle().compareToIgnoreCase(appB.getTitle());
    }
}
