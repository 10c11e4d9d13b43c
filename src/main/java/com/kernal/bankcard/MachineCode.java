/*
 * Builds a machine code from a version string and device identifiers. The first part is the
 * version's Base64 text, padded to at least 5 characters, with symbols replaced by A and then
 * uppercased. The second part is the first 20 characters of the same treatment applied to an XOR
 * of three 20-byte, zero-padded identifiers. The SIM part is always zeros, and the Android ID
 * replaces the zero filler only when deviceid is null, empty or the text "null".
 */
package com.kernal.bankcard;

import com.kernal.bankcard.lisence.Common;
import com.wintone.cipher.Base64;

import java.io.UnsupportedEncodingException;

public class MachineCode {

	public String MachineNO(String version,String deviceid,String androidid,String simNO){

		MachineCode machineCode = new MachineCode();
		String base = machineCode.Base64(version);

		// 仅在设备号缺失时使用androidid
		String aid = "00000000000000000000";
		if (deviceid == null){
			deviceid = "00000000000000000000";
			aid = androidid;
		}
		if (deviceid!= null&&deviceid.equals(""))
		{
			deviceid = "00000000000000000000";
			aid = androidid;
		}
		if (deviceid!= null&&deviceid.equals("null"))
		{
			deviceid = "00000000000000000000";
			aid = androidid;
		}
		// The SIM argument is discarded, so the SIM number never changes the code.
		simNO = "00000000000000000000";

		String eoString = machineCode.eo(deviceid, aid, simNO);
		String eoStringBaseString = machineCode.Base64(eoString);

		// Keeps only the first 20 characters of the encoded XOR.
		eoStringBaseString = eoStringBaseString.substring(0, 20);

		String MachineNOString = base + eoStringBaseString;
		return MachineNOString;
	}
	public String Base64(String version)
	{
		String String = new Base64().encodeStrFromStr(version);
		int lenth = String.length();
		// Short encodings are padded with A up to 5 characters; for example, a 4-character result
		// gains one A.
		if(lenth<5)
		{
			for(int i=String.length();i<5;i++){
				String += "A";
			}
		}
		// Characters other than letters, digits, underscore and a literal | become A.
		String temp = String.replaceAll("[^\\d|\\w]", "A");
		return temp.toUpperCase();

	}

	/**
	 * Pads each ID with '0' to at least 20 characters and XORs the first 20 UTF-8 bytes position
	 * by position. With the Android and SIM inputs both all '0', each XOR value equals the device
	 * byte.
	 */
	public String eo(String deviceId,String androidId,String simNO){
		String str = "";
		if(deviceId.length()<20)
		{
			for(int i=deviceId.length();  i<20;  i++){
				deviceId += "0";
			}
		}
		if(androidId.length()<20)
		{
			for(int i=androidId.length();  i<20;  i++){
				androidId += "0";
			}
		}
		if(simNO.length()<20)
		{
			for(int i=simNO.length();  i<20;  i++){
				simNO += "0";
			}
		}

		try {
			byte[] deviceBytes = deviceId.getBytes("UTF-8");
			byte[] androidBytes = androidId.getBytes("UTF-8");
			byte[] simBytes = simNO.getBytes("UTF-8");
			Common common = new Common();
			for(int i=0; i<20 ;i++)
			{
				int temp = deviceBytes[i] ^androidBytes[i] ^ simBytes[i];
				 // Stores element 3 of common.intToByte's result as the new byte.
				 deviceBytes[i] = common.intToByte(temp)[3];
			}
			str = new String(deviceBytes, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return str;
	}
}
