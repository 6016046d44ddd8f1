/*
 * Groups the input and output name holders. The constructor creates both, so neither starts null.
 */
package pl.calrolor.controlgsm.domain.data;

public class LocalNamesData {
    public LocalInputData input;
    public LocalOutputData output;

    public LocalNamesData() {
        input = new LocalInputData();
        output = new LocalOutputData();
    }
}
