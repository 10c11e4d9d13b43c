// Stand-in for the Kernal/Wintone bank-card OCR SDK's AuthParameterMessage (vendor jar, not served here):
// the licence parameters handed to AuthService.
package com.kernal.bankcard;

public class AuthParameterMessage {
    public String devcode;
    public String sn;
    public String datefile;
    public String authfile;
    public String versionfile;
    public String idtype;
    public String server;
}
