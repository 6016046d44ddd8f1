/*
 * Holds three input names, each starting as an empty string.
 */
package pl.calrolor.controlgsm.domain.data;

public class LocalInputData {
    public String name1;
    public String name2;
    public String name3;

    public LocalInputData() {
        name1 = "";
        name2 = "";
        name3 = "";
    }
}
