/*
 * Builds a LocalNamesData from two ordered name lists, copying input names into input.name1 to
 * name3 and output names into output.name1 to name4 by position.
 */
package pl.calrolor.controlgsm.data;

import java.util.List;

import pl.calrolor.controlgsm.domain.data.LocalNamesData;

public class LocalNamesMapper {

    /**
     * Index 0 maps to name1. Input lists need at least three entries and output lists at least
     * four, or get throws IndexOutOfBoundsException; any later entries are ignored.
     */
    public static LocalNamesData mapToNames(List<String> inputNames,
                                                      List<String> outputNames){
        LocalNamesData localNamesData = new LocalNamesData();
        localNamesData.input.name1 = inputNames.get(0);
        localNamesData.input.name2 = inputNames.get(1);
        localNamesData.input.name3 = inputNames.get(2);
        localNamesData.output.name1 = outputNames.get(0);
        localNamesData.output.name2 = outputNames.get(1);
        localNamesData.output.name3 = outputNames.get(2);
        localNamesData.output.name4 = outputNames.get(3);
        return localNamesData;
    }
}
