package temp.applock.smart;

/**
 * One row of the app lock list.
 */
public class App {
    /**
     * There is only the default constructor. Each field stays null (versionCode 0) until its
     * setter runs.
     */
    private String title;
    private String packageName;
    private String versionName;
    private int versionCode;
    private String description;
    private String lockInfo;
    private String packageInfo;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setLockInfo(String lockInfo) {
        this.lockInfo = lockInfo;
    }

    public void setPackageInfo(String packageInfo) {
        this.packageInfo = packageInfo;
    }
}
