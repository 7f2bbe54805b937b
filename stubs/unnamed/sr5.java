// Stand-in for AndroidX Window's layout-info tracker under an obfuscated name (not served): the backend it registers listeners with.
package unnamed;

public final class sr5 {
    public Object s;
}
