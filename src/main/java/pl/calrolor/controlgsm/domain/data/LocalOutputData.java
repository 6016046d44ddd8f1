/*
 * Holds four output names, one per output, each starting as an empty string.
 */
package pl.calrolor.controlgsm.domain.data;

public class LocalOutputData {
    public String name1;
    public String name2;
    public String name3;
    public String name4;

    public LocalOutputData() {
        name1 = "";
        name2 = "";
        name3 = "";
        name4 = "";
    }
}
