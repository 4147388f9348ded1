/*
 * Holds a package name and a display name, with value-based equality over both fields.
 */
package com.valroto.firetvremote.firestick.appmodel;

import java.util.Objects;

public final class AppInfo {
    public String packageName;
    public String appName;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppInfo)) {
            return false;
        }
        AppInfo appInfo = (AppInfo) obj;
        // Objects.equals lets two null fields compare as equal. An instance of a subclass can also
        // match, because the check uses instanceof.
        return Objects.equals(this.packageName, appInfo.packageName) && Objects.equals(this.appName, appInfo.appName);
    }

    @Override
    public int hashCode() {
        return (this.packageName.hashCode() * 31) + this.appName.hashCode();
    }

    @Override
    public String toString() {
        // Produces text such as "AppInfo(packageName=a.b, appName=Foo)".
        StringBuilder sb = new StringBuilder();
        sb.append("AppInfo(packageName=");
        sb.append(this.packageName);
        sb.append(", appName=");
        sb.append(this.appName);
        sb.append(')');
        return sb.toString();
    }
}
