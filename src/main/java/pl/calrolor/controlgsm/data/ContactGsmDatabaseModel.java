/*
 * Holds one row of the devices table: key, name, number, password and the display names of three
 * inputs and four outputs.
 */
package pl.calrolor.controlgsm.data;

public class ContactGsmDatabaseModel {
    public String name;
    public String number;
    public String password;
    public long keyId;
    public String input1Name, input2Name, inputStName;
    public String output1Name, output2Name, output3Name, output4Name;

    /**
     * All strings start empty and keyId starts at 0, so nothing read from a model built here is
     * null.
     */
    public ContactGsmDatabaseModel(){
        name = "";
        number = "";
        password = "";
        keyId = 0;
        input1Name = "";
        input2Name = "";
        inputStName = "";
        output1Name = "";
        output2Name = "";
        output3Name = "";
        output4Name = "";
    }

    /**
     * Each keyed constructor sets only its own group of fields, and the other string fields stay
     * null. Argument order here is key, name, number, password.
     */
    public ContactGsmDatabaseModel(long keyId, String deviceName, String deviceNumber, String devicePassword){
        this.keyId = keyId;
        this.number = deviceNumber;
        this.name = deviceName;
        this.password = devicePassword;
    }

    public ContactGsmDatabaseModel(long keyId, String deviceName, String input1Name, String input2Name, String inputStName){
        this.keyId = keyId;
        this.name = deviceName;
        this.input1Name = input1Name;
        this.input2Name = input2Name;
        this.inputStName = inputStName;
    }

    public ContactGsmDatabaseModel(long keyId, String deviceName, String output1Name, String output2Name, String output3Name, String output4Name){
        this.keyId = keyId;
        this.name = deviceName;
        this.output1Name = output1Name;
        this.output2Name = output2Name;
        this.output3Name = output3Name;
        this.output4Name = output4Name;
    }
}
