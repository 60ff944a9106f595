/*
 * Downloads JSON over HTTP and turns it into the app's bean objects, lists and string maps. Each
 * public method takes a complete URL, calls getJsonData to fetch the body as one UTF-8 string,
 * parses it with org.json, and copies named fields into a new object per array element. Most
 * responses are an object whose "list" or "rows" member holds the array, but getProcess expects a
 * bare array, and getApp and getDeviceRecord read fields from the top-level object. Fields are
 * read either through getValue, which yields "" for missing or null values, or straight through
 * getString, which throws. Every call does blocking network I/O on the calling thread, and methods
 * differ in how they fail: by throwing, by returning null, or by returning an empty or partly
 * filled result.
 */
package com.zenleno.data;

import android.util.Log;

import com.zenleno.activity.R;
import com.zenleno.bean.BaseUnit;
import com.zenleno.bean.Company;
import com.zenleno.bean.Contact;
import com.zenleno.bean.DeviceBaseData;
import com.zenleno.bean.DeviceRecord;
import com.zenleno.bean.DeviceRecord1;
import com.zenleno.bean.Equipment;
import com.zenleno.bean.Inspect;
import com.zenleno.bean.NoticeBean;
import com.zenleno.bean.UpdateApp;
import com.zenleno.bean.Warning;
import com.zenleno.bean.Work;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has no fields, so calls never share state with each other; everything a method returns is built
 * fresh on each call.
 */
public class GetWebData {
    
    /**
     * Builds one Company per element of the "list" array, reading every field through getValue so
     * absent or null fields become "". Returns null, not an empty list, when the body is exactly
     * "[]" or the array has no elements. Network and parse errors propagate to the caller,
     * including the JSONException raised when getJsonData failed and returned "".
     */
    public static ArrayList<Company> getCompany(String urlPath) throws Exception{
        ArrayList<Company>  companiesList = null;
        String data=getJsonData(urlPath);
       
        // Only the literal body "[]" counts as no data; any other text must be an object with a
        // "list" member or the JSONObject constructor throws.
        if(!"[]".equals(data)){
            JSONObject json = new JSONObject(data);
            // The "list" value is fetched as text and parsed again, so this accepts both a nested
            // array and an array sent inside a JSON string.
            JSONArray ja = new JSONArray(json.getString("list"));
             for(int i=0;i<ja.length();i++){
            	 // The list is created lazily on the first element, which is why an empty array
            	 // leaves the result null.
            	 if(companiesList==null)
            		 companiesList=new ArrayList<Company>();
            	 JSONObject jo = ja.getJSONObject(i);
            	
            	 Company company=new Company();
            	company.setUnitName(getValue(jo,"UNIT_NAME"));
            	company.setUnitID(getValue(jo,"SYS_ID"));
            	 company.setUnitCode(getValue(jo,"UNIT_CODE"));
            	 company.setAddress(getValue(jo,"ADDR"));
            	 company.setTelephone(getValue(jo,"PHONE"));

            	 company.setLegalRepresentative(getValue(jo,"CORR_NAME"));
            	 
            	 companiesList.add(company);
             }
        }
        return companiesList;
    }
    
    /**
     * Follows the same null-on-empty, throw-on-error pattern as getCompany, copying each device
     * field into the DeviceBaseData setter of the same name.
     */
    public static ArrayList<DeviceBaseData> getUnitdevice(String url) throws Exception{
        ArrayList<DeviceBaseData>  baseDatas = null;
        String data=getJsonData(url);
       
        if(!"[]".equals(data)){
            JSONObject joo = new JSONObject(data);
            JSONArray ja = new JSONArray(joo.getString("list"));
            for(int i=0;i<ja.length();i++){
           	 if(baseDatas==null)
           		baseDatas=new ArrayList<DeviceBaseData>();
           	 JSONObject jo = ja.getJSONObject(i);
           	 DeviceBaseData deviceBaseData=new DeviceBaseData();
           	deviceBaseData.setSBZCBH(getValue(jo,"SBZCBH"));
           	deviceBaseData.setSBDL_DM(getValue(jo,"SBDL_DM"));
           	deviceBaseData.setSBXH(getValue(jo,"SBXH"));
           	deviceBaseData.setCQDWMC(getValue(jo,"CQDWMC"));
           	deviceBaseData.setDWNBBH(getValue(jo,"DWNBBH"));
           	deviceBaseData.setSJDWMC(getValue(jo,"SJDWMC"));
           	deviceBaseData.setZZDWMC(getValue(jo,"ZZDWMC"));
           	deviceBaseData.setSYDWMC(getValue(jo,"SYDWMC"));
           	// SFJK is stored exactly as sent here, whereas getDeviceBaseData turns "0" and "1"
           	// into display text.
           	deviceBaseData.setSFJK(getValue(jo,"SFJK"));
           	deviceBaseData.setTB_STATE(getValue(jo,"TB_STATE"));
           	deviceBaseData.setSYZBH(getValue(jo,"SYZBH"));
           	 baseDatas.add(deviceBaseData);
            }
       }
        return baseDatas;
    }
    
    /**
     * Builds Equipment records by assigning their public fields directly. Like getCompany it
     * returns null for "[]" or an empty array and lets every exception reach the caller.
     */
    public static ArrayList<Equipment> getEquipment(String urlPath) throws Exception{
        ArrayList<Equipment>  equipmentsList = null;
        String data=getJsonData(urlPath);
       
        if(!"[]".equals(data)){
            JSONObject json = new JSONObject(data);
            JSONArray ja = new JSONArray(json.getString("list"));
             for(int i=0;i<ja.length();i++){
            	 JSONObject joo = ja.getJSONObject(i);
            	if(equipmentsList==null){
            		 equipmentsList=new ArrayList<Equipment>();
            	}
            	Equipment equipment=new Equipment();
             	 
            	 equipment.DeviceId=getValue(joo,"SBDJBH");
            	 equipment.DeviceName=getValue(joo,"SBMC");
            	 equipment.RegCode=getValue(joo,"SBZCBH");
            	 // SYDWDZ also fills UnitNameAddre below, so DeviceAddress and UnitNameAddre
            	 // always hold the same text.
            	 equipment.DeviceAddress=getValue(joo,"SYDWDZ");
            	 equipment.Manager=getValue(joo,"AQGLRY");
            	 equipment.InstallUnitName=getValue(joo,"JYDW_MC");
            	 equipment.UnitName=getValue(joo,"SYDWMC");
            	 // SCRQ is filled from the XCJYRQ key, not from a key of the same name.
            	 equipment.SCRQ=getValue(joo,"XCJYRQ");
            	 equipment.EquState=getValue(joo,"SYZT_DM");
 
            	 equipment.UnitNameAddre=getValue(joo,"SYDWDZ");
            	 equipment.Location=getValue(joo,"SBSYDD");
            	 equipment.UnitNamePhone=getValue(joo,"SYDWLXDH");
            	 
            	 equipment.ZZDWMC=getValue(joo,"ZZDWMC");
            	 
            	 equipmentsList.add(equipment);
            	 
               }
       }
        return equipmentsList;
    }
    
    
    /**
     * Collapses the whole "list" array into one Company: each element overwrites the same setters,
     * so with two elements only the second survives. There is no "[]" check; such a body makes the
     * JSONObject constructor throw. That and every other failure are swallowed without a trace,
     * and the Company is returned as far as it was filled, entirely blank if parsing failed before
     * the loop.
     */
    public static Company getUnits(String url){
    	
    	Company company=new Company();
    	try {
    	String data = getJsonData(url);
    	
    	 JSONObject joo = new JSONObject(data);
    	 
    	  JSONArray ja = new JSONArray(joo.getString("list"));
          for(int i=0;i<ja.length();i++){
        	  JSONObject obj=ja.getJSONObject(i);
        	  company.setUnitName(getValue(obj,"UNIT_NAME"));
        	  company.setUnitCode(getValue(obj,"UNIT_CODE"));
        	  company.setAddress(getValue(obj,"ADDR"));
        	  // The legal representative comes from ARTI_PERSON here, while getCompany reads
        	  // CORR_NAME for the same setter.
        	  company.setLegalRepresentative(getValue(obj,"ARTI_PERSON"));
        	  company.setTelephone(getValue(obj,"PHONE"));
        	  company.setRegisteredCapital(getValue(obj,"ZCZJ"));
              
          }
    	} catch (Exception e) {
			 
			
		}
    	
    	return  company;
    }
    
	private static JSONObject JSONObject(JSONObject jsonObject) {
		return null;
	}

	/**
	 * Returns one Contact filled from the last element of "list", since each element overwrites
	 * the previous one. A "[]" body returns the empty Contact at once; any exception is printed
	 * and the Contact goes back as filled so far.
	 */
	public static Contact getUnitLinkmanName(String url){
    	
    	Contact  mContact=new Contact();
    	try {
    	String data = getJsonData(url);
    	if("[]".equals(data)){
    		return mContact;
    	}
    	 JSONObject joo = new JSONObject(data);
    	 
    	  JSONArray ja = new JSONArray(joo.getString("list"));
          for(int i=0;i<ja.length();i++){
        	  JSONObject obj=ja.getJSONObject(i);
        	  mContact.setLinkmanName(getValue(obj,"CORR_NAME"));
              mContact.setTelephone(getValue(obj,"PHONE"));
          }
    	} catch (Exception e) {
			e.printStackTrace();
		}
    	
    	return  mContact;
    }
	
	/**
	 * Fills a single DeviceBaseData, the last element winning, and turns two codes into display
	 * text. Errors are printed and the object is returned as far as it got; both return statements
	 * hand back the same instance.
	 */
	public static DeviceBaseData getDeviceBaseData(String url){
		
		DeviceBaseData deviceBaseData=new DeviceBaseData();
		try {
			
			String json = getJsonData(url);
			JSONObject joo = new JSONObject(json);
			JSONArray ja = new JSONArray(joo.getString("list"));
			for(int i=0;i<ja.length();i++){
				JSONObject obj=ja.getJSONObject(i);
				deviceBaseData.setDertifyDate(getValue(obj,"CREATETIME"));
				deviceBaseData.setDeviceAddress(getValue(obj,"SYDWDZ"));
				deviceBaseData.setDeviceName(getValue(obj,"SBMC"));
				// Example: SFJK "0" becomes 否, "1" becomes 是, and any other value such as "2" is
				// copied unchanged.
				if(getValue(obj,"SFJK").equals("0")){
					deviceBaseData.setIsImport("否");	
				}else if(getValue(obj,"SFJK").equals("1")){
					deviceBaseData.setIsImport("是");	
				}else{
					deviceBaseData.setIsImport(getValue(obj,"SFJK"));	
				}
				deviceBaseData.setLicenseNumber(getValue(obj,"SYZBH"));
				// This read uses getString rather than getValue, so a missing SBZCBH throws, jumps
				// to the catch and leaves the fields after it unset.
				deviceBaseData.setRegCode(obj.getString("SBZCBH"));
				deviceBaseData.setRegDate(getValue(obj,"ZCDJRQ"));
				deviceBaseData.setRegisteredName(getValue(obj,"ZCDJRY_MC"));
				deviceBaseData.setregistrationNumber(getValue(obj,"SBDJBBH"));
				deviceBaseData.setSeriesNumber(getValue(obj,"CCBH"));
				// getValue never returns null, so only emptiness decides the branch: "1" gives 在用,
				// any other non-empty code such as "3" gives 未用, and an empty code stays empty.
				if(getValue(obj,"SYZT_DM")!=null&&getValue(obj,"SYZT_DM").length()>0){
					if(getValue(obj,"SYZT_DM").equals("1")){
						deviceBaseData.setUseStateID("在用");
					}else{
						deviceBaseData.setUseStateID("未用");
					}
				}else{
					deviceBaseData.setUseStateID(getValue(obj,"SYZT_DM"));
				}
		}
			return deviceBaseData;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return deviceBaseData;

	}
	
	
	/**
	 * Reads only the unit name, AQGLRY and SBDJBH from "list" into a DeviceRecord, the last
	 * element winning; failures are printed and the partly filled record returned.
	 */
	public static DeviceRecord getDeviceBaseData2(String url){
		
		DeviceRecord baseData=new DeviceRecord();
 
		try {
			
			String json = getJsonData(url);
			JSONObject joo = new JSONObject(json);
			JSONArray ja = new JSONArray(joo.getString("list"));
			for(int i=0;i<ja.length();i++){
				JSONObject obj=ja.getJSONObject(i);
				baseData.setUnitName(getValue(obj,"SYDWMC"));
				baseData.setAQGLRY(getValue(obj,"AQGLRY"));
				baseData.setUserDeviceCode(getValue(obj,"SBDJBH"));
		}
			return baseData;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return baseData;

	}
	
	/**
	 * Expects the body itself to be the record object, with no "list" wrapper. Fields are read
	 * with getString in order, so the first missing key stops the filling; the exception is
	 * printed and the partial record returned.
	 */
	public static DeviceRecord getDeviceRecord(String url){
    	 DeviceRecord deviceRecord=new DeviceRecord();
    	try {
         
         String data = getJsonData(url);
         JSONObject obj=new JSONObject(data);
         deviceRecord.setApplyNumber(obj.getString("ApplyNumber"));
         deviceRecord.setInspectDate(obj.getString("InspectDate"));
         deviceRecord.setInspectID(obj.getString("InspectID"));
         deviceRecord.setInspectorNames(obj.getString("InspectorNames"));
         deviceRecord.setInspectResult(obj.getString("InspectResult"));
         deviceRecord.setInspectTypeName(obj.getString("InspectTypeName"));
         deviceRecord.setNextInspectDate(obj.getString("NextInspectDate"));
         deviceRecord.setReportNumber(obj.getString("ReportNumber"));
         
    	 }catch (Exception e) {
			e.printStackTrace();
		} 
    	return deviceRecord;
    }
	
	/**
	 * Returns null for a "[]" body, for an empty "list" array, or for a failure before the first
	 * element is read; a failure later on returns the rows parsed up to that point.
	 */
	public static ArrayList<DeviceRecord1> getDeviceRecord1(String url){
    	 ArrayList<DeviceRecord1> deviceRecord1sList = null;
    	try {
         
         String data = getJsonData(url);
         if("[]".equals(data))
         	return deviceRecord1sList;  
         
         JSONObject obj=new JSONObject(data);
         JSONArray ja=new JSONArray(obj.getString("list"));
         for(int i=0;i<ja.length();i++)
         {
        	

         	  if(deviceRecord1sList==null)
         		  deviceRecord1sList=new ArrayList<DeviceRecord1>();
         	  JSONObject jo = ja.getJSONObject(i);
         	  
         	  DeviceRecord1 deviceRecord1=new DeviceRecord1();
             // Every field goes through getValue, so rows missing keys such as ApplyNumber or
             // ReportID keep those fields as "" instead of aborting.
             deviceRecord1.InspectDate=getValue(jo,"CREATETIME");
             deviceRecord1.InspectorNames=getValue(jo,"AQGLRY");
             deviceRecord1.InspectResult=getValue(jo,"JYJL_MC");
             deviceRecord1.InspectTypeName=getValue(jo,"JYLB_MC");
             deviceRecord1.NextInspectDate=getValue(jo, "XCJYRQ");
             deviceRecord1.ApplyNumber=getValue(jo, "ApplyNumber");
             deviceRecord1.InspectID=getValue(jo, "InspectID");
             deviceRecord1.ReportNumber=getValue(jo, "ReportNumber");
             deviceRecord1.ReportID=getValue(jo, "ReportID");
          	  deviceRecord1sList.add(deviceRecord1);
          }
    		
         
    	 }catch (Exception e) {
			e.printStackTrace();
		} 
    	return deviceRecord1sList;
    }
	
	/**
	 * Reads a field as text without ever throwing. A missing key prints the JSONException and
	 * leaves "", and a JSON null, which Android's org.json getString renders as the text "null",
	 * is blanked too. Non-string values come back as text, for example the number 5 as "5".
	 * Because the test compares text, a real string value "null" is also turned into "".
	 */
	private static String getValue(JSONObject obj,String key){
		String value="";
		try {
			 value=obj.getString(key);
			 
		} catch (JSONException e) {
			e.printStackTrace();
		}
		 
		if("null".equals(value)){
			value="";
		}
		return value;
	}
	
	
   /**
    * Reads the "rows" array, not "list", and turns each row into a map with fixed keys, for
    * example "Field" from SBZCBH and "Name" from SBMC. Any failure, including a "[]" body that the
    * JSONObject constructor rejects, is printed and the rows collected so far are returned, so the
    * result is never null.
    */
   public static List<Map<String,String>> getDeviceProperty(String url){
    	
    	 List<Map<String, String>> list=new ArrayList<Map<String,String>>();
    	try {
         
         String data = getJsonData(url);
           JSONObject jsonObject=new JSONObject(data);
           
            JSONArray array=new JSONArray(jsonObject.getString("rows"));
            
            for(int i=0;i<array.length();i++){
            	JSONObject obj=array.getJSONObject(i);
            	Map<String, String> map=new HashMap<String, String>();
            	map.put("Field", getValue(obj, "SBZCBH"));
            	map.put("Name", getValue(obj, "SBMC"));	
            	map.put("Value", getValue(obj, "JJLX"));
            	map.put("InputStyle",getValue(obj, "JYDW_MC"));
            	map.put("DataSourceID", getValue(obj, "SJDW_DM"));
            	map.put("LeftOrRight", getValue(obj, "WBDWMC"));
            	map.put("DisplayLevel", getValue(obj, "SYDWID"));
            	map.put("Line", getValue(obj, "XCJYRQ"));
             	map.put("UnitOfMeasurement", getValue(obj, "SBSYDD"));
            	
            	list.add(map);
            }
            // The early return and the one after the catch hand back the same list, so callers
            // cannot tell a full result from a partial one.
            return list;
     	
     	 }catch (Exception e) {
 			e.printStackTrace();
     	}
    	 
    	 return list;
     }
   
  /**
   * Uses the same row-to-map conversion as getDeviceProperty with a different set of keys, and
   * likewise returns an empty or partial list rather than null on failure.
   */
  public static List<Map<String,String>> getDeviceApplyData(String url){
	  List<Map<String, String>> list=new ArrayList<Map<String,String>>();
		try {
         String data = getJsonData(url);
         JSONObject joo=new JSONObject(data);
         
         JSONArray array=new JSONArray(joo.getString("rows"));
        
         for(int i=0;i<array.length();i++){
         	JSONObject obj=array.getJSONObject(i);
         	Map<String, String> map=new HashMap<String, String>();
         	
         	map.put("Field", getValue(obj, "SBZCBH"));
        	map.put("Name", getValue(obj, "SBMC"));	
        	map.put("Value", getValue(obj, "JJLX"));
        	map.put("InputStyle",getValue(obj, "JYDW_MC"));
        	map.put("DataSourceID", getValue(obj, "SJDW_DM"));
        	// DataSourceID and DeviceInfoTypeNumber are both filled from SJDW_DM, so the two
        	// entries always match.
        	map.put("DeviceInfoTypeNumber", getValue(obj, "SJDW_DM"));
        	map.put("TableName", getValue(obj, "XCJYRQ"));
        	map.put("OrderBy", getValue(obj, "SBSYDD"));
        	
        	list.add(map);
         }
         return list;
         
	 }catch (Exception e) {
			e.printStackTrace();
	}
  return list;
   }
    
	
   /**
    * Unlike most methods here, the body must be a bare JSON array. The bean type is written out in
    * full because the simple name Process would otherwise mean java.lang.Process. Returns null for
    * "[]" or a failure before the first row; fields use getString, so a missing key ends parsing
    * at that row and the earlier rows are returned.
    */
   public static ArrayList<com.zenleno.bean.Process> getProcess(String url){
   	 ArrayList<com.zenleno.bean.Process> processesList = null;
   	try {
        
        String data = getJsonData(url);
        if("[]".equals(data))
        	return processesList;
        
        JSONArray ja = new JSONArray(data);
        for(int i=0;i<ja.length();i++){
       	  if(processesList==null){
       		  processesList=new ArrayList<com.zenleno.bean.Process>();
          	  }
       	  JSONObject jo = ja.getJSONObject(i);
       	  com.zenleno.bean.Process process=new com.zenleno.bean.Process();
       	  process.NodeName=jo.getString("NodeName");
       	  process.ProcessingDate=jo.getString("ProcessingDate");
       	  process.TransactorNames=jo.getString("TransactorNames");
       	  process.auditStateName=jo.getString("auditStateName");
       	  
            processesList.add(process);
         }
    	 }catch (Exception e) {
			e.printStackTrace();
		}
   	return processesList;
   }

    /**
     * When it returns, the list is never null and is empty for "[]". Each row reads every key with
     * getString, so a single missing key throws to the caller and the rows already built are lost,
     * while a JSON null arrives as the text "null" because getValue's blanking is not used.
     */
    public static ArrayList<Work> getWork(String urlPath)throws Exception{
        ArrayList<Work> userlist = new ArrayList<Work>();
        String data=getJsonData(urlPath);
       if(!"[]".equals(data)){
            JSONObject jsonObject = new JSONObject(data);
            JSONArray ja = new JSONArray(jsonObject.getString("list"));
            for(int i =0;i<ja.length();i++){
            	Work work = new Work();
           	    JSONObject joo = ja.getJSONObject(i);
           	work.setId(joo.getString("RECORDID"));
           	work.setName(joo.getString("NAME"));
          	work.setSex(joo.getString("SEX"));
          	work.setTime(joo.getString("CSNY"));
         	work.setType(joo.getString("XL"));  //学历
         	work.setPhone(joo.getString("LXDH"));
         	work.setYzbm(joo.getString("YZBM"));
         	work.setAddress(joo.getString("LXDZ"));
         	work.setDQBM(joo.getString("DQBM"));  //地区编码
         	work.setZJLX(joo.getString("ZJLX"));
         	work.setZJHM(joo.getString("ZJHM"));
         	work.setSZDWMC(joo.getString("SZDWMC"));
            work.setSZDWMCID(joo.getString("SZDWMCID"));
            
         	work.setZSBH(joo.getString("ZSBH"));  //证书编号
         	work.setZYLB(joo.getString("ZYLB"));  //作业类别
         	work.setZC(joo.getString("ZC"));
         	work.setCREATEMEMBERNAME(joo.getString("CREATEMEMBERNAME"));  //创建人
         	work.setCREATEDEPTNAME(joo.getString("CREATEDEPTNAME"));  //创建部门
            userlist.add(work);
            }
       }
       return userlist;
    }
    
    /**
     * Parses as strictly as getWork over a different subset of fields, adding the creation time
     * and the XM, PZRQ and YXRQ values.
     */
    public static ArrayList<Work> getWorkId(String urlPath) throws Exception {
        ArrayList<Work> userlist = new ArrayList<Work>();
        String data = getJsonData(urlPath);
        if (!"[]".equals(data)) {
            JSONObject jsonObject = new JSONObject(data);
            JSONArray ja = new JSONArray(jsonObject.getString("list"));
            for (int i = 0; i < ja.length(); i++) {
                Work work = new Work();
                JSONObject joo = ja.getJSONObject(i);
                work.setId(joo.getString("RECORDID"));
                work.setName(joo.getString("NAME"));
                work.setTime(joo.getString("CSNY"));
                work.setPhone(joo.getString("LXDH"));
                work.setAddress(joo.getString("LXDZ"));
                work.setZJHM(joo.getString("ZJHM"));
                work.setSZDWMC(joo.getString("SZDWMC"));
                work.setCREATETIME(joo.getString("CREATETIME"));
                work.setXM(joo.getString("XM"));
                work.setPZRQ(joo.getString("PZRQ"));
                work.setYXRQ(joo.getString("YXRQ"));
                work.setZSBH(joo.getString("ZSBH"));
                userlist.add(work);
            }
        }
        return userlist;
    }
    
/**
 * Keeps only XM, YXRQ, ZSBH and PZRQ per row; exceptions propagate and "[]" yields an empty list.
 */
public static ArrayList<Work> getWorkId2(String urlPath) throws Exception {
        
        ArrayList<Work> userlist = new ArrayList<Work>();
        String data = getJsonData(urlPath);
        if (!"[]".equals(data)) {
            JSONObject jsonObject = new JSONObject(data);
            JSONArray ja = new JSONArray(jsonObject.getString("list"));
            for (int i = 0; i < ja.length(); i++) {
                Work work = new Work();
                JSONObject joo = ja.getJSONObject(i);
                work.setXM(joo.getString("XM"));
                work.setYXRQ(joo.getString("YXRQ"));
                work.setZSBH(joo.getString("ZSBH"));
                work.setPZRQ(joo.getString("PZRQ"));
                userlist.add(work);
            }
        }
        return userlist;
    }
    
/**
 * Builds one Warning per "list" row from inspection and penalty fields, with the same strictness
 * as getWork: a missing key throws to the caller and nulls stay as the text "null".
 */
public static ArrayList<Warning> getWarning(String urlPath) throws Exception{
        
        ArrayList<Warning> warningsList = new ArrayList<Warning>();
        String data=getJsonData(urlPath);
       if(!"[]".equals(data)){
            JSONObject jsonObject = new JSONObject(data);
            JSONArray ja = new JSONArray(jsonObject.getString("list"));
            for(int i =0;i<ja.length();i++){
                Warning waring = new Warning();
                JSONObject joo = ja.getJSONObject(i);
                waring.setId(joo.getString("ID"));
                waring.setSYS_DQDM(joo.getString("SYS_DQDM"));
                waring.setDQMC(joo.getString("DQMC"));
                waring.setJCRQ(joo.getString("JCRQ"));
                waring.setJCJG(joo.getString("JCJG"));
                waring.setJCRY(joo.getString("JCRY"));
                waring.setCLXS(joo.getString("CLXS"));
                waring.setWGSSJL(joo.getString("WGSSJL"));
                waring.setJCLX(joo.getString("JCLX"));
                waring.setJCYJS_FXQX(joo.getString("JCYJS_FXQX"));
                waring.setCFTZS_FXRQ(joo.getString("CFTZS_FXRQ"));
                waring.setCFJE(joo.getString("CFJE"));
                waring.setCFJG(joo.getString("CFJG"));
                warningsList.add(waring);
                }
           }
       return warningsList;
    }

/**
 * Reads the workflow task fields of each row, such as record id, processor, department, creation
 * time and task state, into Warning objects.
 */
public static ArrayList<Warning> getWarning2(String urlPath) throws Exception{
    
    ArrayList<Warning> warningsList = new ArrayList<Warning>();
    String data=getJsonData(urlPath);
   if(!"[]".equals(data)){
        JSONObject jsonObject = new JSONObject(data);
        JSONArray ja = new JSONArray(jsonObject.getString("list"));
        for(int i =0;i<ja.length();i++){
            Warning waring = new Warning();
            JSONObject joo = ja.getJSONObject(i);
            waring.setRECORDID(joo.getString("RECORDID"));
            waring.setCHINAPROCESSOR(joo.getString("CHINAPROCESSOR"));
            waring.setCREATEDEPTNAME(joo.getString("CREATEDEPTNAME"));
            waring.setCREATETIME(joo.getString("CREATETIME"));
            waring.setDWMC(joo.getString("DWMC"));
            waring.setTASKSTATE(joo.getString("TASKSTATE"));

            warningsList.add(waring);
            }
       }
   return warningsList;
}

/**
 * Reads the person and certificate fields of each row into Warning objects; every key must be
 * present or the whole call throws.
 */
public static ArrayList<Warning> getWarning3(String urlPath) throws Exception{
    
    ArrayList<Warning> warningsList = new ArrayList<Warning>();
    String data=getJsonData(urlPath);
   if(!"[]".equals(data)){
        JSONObject jsonObject = new JSONObject(data);
        JSONArray ja = new JSONArray(jsonObject.getString("list"));
        for(int i =0;i<ja.length();i++){
            Warning waring = new Warning();
            JSONObject joo = ja.getJSONObject(i);
            waring.setRYCZQKID(joo.getString("RYCZQKID"));
            waring.setNAME(joo.getString("NAME"));
            waring.setRYLX(joo.getString("RYLX"));
            waring.setPZRQ(joo.getString("PZRQ"));
            waring.setYXRQ(joo.getString("YXRQ"));
            waring.setZSBH(joo.getString("ZSBH"));
            waring.setCZZT(joo.getString("CZZT"));
            waring.setZSLB(joo.getString("ZSLB"));
            waring.setCZJB(joo.getString("CZJB"));
            waring.setZYZL(joo.getString("ZYZL"));
            waring.setXM(joo.getString("XM"));
            waring.setSZDWMC(joo.getString("SZDWMC"));

            warningsList.add(waring);
            }
       }
   return warningsList;
}

/**
 * Reads a reduced field set from the same kind of rows as getWarning3, leaving the other Warning
 * fields unset.
 */
public static ArrayList<Warning> getWarningAll3(String urlPath) throws Exception{
    
    ArrayList<Warning> warningsList = new ArrayList<Warning>();
    String data=getJsonData(urlPath);
   if(!"[]".equals(data)){
        JSONObject jsonObject = new JSONObject(data);
        JSONArray ja = new JSONArray(jsonObject.getString("list"));
        for(int i =0;i<ja.length();i++){
            Warning waring = new Warning();
            JSONObject joo = ja.getJSONObject(i);
            waring.setRYCZQKID(joo.getString("RYCZQKID"));
            waring.setNAME(joo.getString("NAME"));
            waring.setPZRQ(joo.getString("PZRQ"));
            waring.setXM(joo.getString("XM"));
            waring.setSZDWMC(joo.getString("SZDWMC"));
            warningsList.add(waring);
            }
       }
   return warningsList;
}

/**
 * Strict like the other Warning readers; an empty list results only from a body that is exactly
 * "[]" or a "list" array with no elements.
 */
public static ArrayList<Warning> getWarning1Id(String urlPath) throws Exception {
    ArrayList<Warning> warningsList = new ArrayList<Warning>();
    String data=getJsonData(urlPath);
   if(!"[]".equals(data)){
        JSONObject jsonObject = new JSONObject(data);
        JSONArray ja = new JSONArray(jsonObject.getString("list"));
        for(int i =0;i<ja.length();i++){
            Warning waring = new Warning();
            JSONObject joo = ja.getJSONObject(i);
            waring.setId(joo.getString("ID"));
            waring.setJCYJS_BH(joo.getString("JCYJS_BH"));//检测通知书编号
            waring.setSYS_DQDM(joo.getString("SYS_DQDM")); //数据归属地区代码
            waring.setDATA_SOURCE(joo.getString("DATA_SOURCE")); //数据来源
            waring.setDQMC(joo.getString("DQMC"));
            waring.setJCRQ(joo.getString("JCRQ"));   //检测日期
            waring.setJCRY(joo.getString("JCRY"));   //检测人员
            waring.setWGSSJL(joo.getString("WGSSJL"));  //违规事实记录
            waring.setJCNR(joo.getString("JCNR"));   //检测内容
            warningsList.add(waring);
        }
   }
   return warningsList;
}


/**
 * Reads the same task fields as getWarning2 plus WORKFLOWNAME, but not RECORDID.
 */
public static ArrayList<Warning> getWarning2Id(String urlPath) throws Exception{
    
    ArrayList<Warning> warningsList = new ArrayList<Warning>();
    String data=getJsonData(urlPath);
   if(!"[]".equals(data)){
        JSONObject jsonObject = new JSONObject(data);
        JSONArray ja = new JSONArray(jsonObject.getString("list"));
        for(int i =0;i<ja.length();i++){
            Warning waring = new Warning();
            JSONObject joo = ja.getJSONObject(i);
            waring.setCHINAPROCESSOR(joo.getString("CHINAPROCESSOR"));
            waring.setCREATEDEPTNAME(joo.getString("CREATEDEPTNAME"));
            waring.setCREATETIME(joo.getString("CREATETIME"));
            waring.setDWMC(joo.getString("DWMC"));
            waring.setWORKFLOWNAME(joo.getString("WORKFLOWNAME"));
            waring.setTASKSTATE(joo.getString("TASKSTATE"));
            
            warningsList.add(waring);
            }
       }
   return warningsList;
}

/**
 * Takes five fields per row; every key must be present or the whole call throws.
 */
public static ArrayList<Warning> getWarning3Id(String urlPath) throws Exception {
    ArrayList<Warning> warningsList = new ArrayList<Warning>();
    String data=getJsonData(urlPath);
   if(!"[]".equals(data)){
        JSONObject jsonObject = new JSONObject(data);
        JSONArray ja = new JSONArray(jsonObject.getString("list"));
        for(int i =0;i<ja.length();i++){
            Warning waring = new Warning();
            JSONObject joo = ja.getJSONObject(i);

            waring.setXM(joo.getString("XM"));
            waring.setSZDWMC(joo.getString("SZDWMC"));
            waring.setYXRQ(joo.getString("YXRQ"));
            waring.setZSBH(joo.getString("ZSBH"));
            waring.setNAME(joo.getString("NAME"));

            warningsList.add(waring);
            }
       }
   return warningsList;
}




/**
 * Reads "rows" rather than "list", taking month and InspectionCount from each element. Returns an
 * empty list for "[]" and throws on any other failure.
 */
public static ArrayList<Inspect> getInspectYear(String urlPath) throws Exception{
    
    ArrayList<Inspect> inspectsList = new ArrayList<Inspect>();
    String data=getJsonData(urlPath);
    // The raw body is printed to standard output before parsing, so it appears even when the parse
    // that follows fails.
    System.out.println(data + "------");
   if(!"[]".equals(data)){
        JSONObject jsonObject = new JSONObject(data);
        JSONArray ja = new JSONArray(jsonObject.getString("rows"));
        for(int i =0;i<ja.length();i++){
            Inspect inspect = new Inspect();
            JSONObject joo = ja.getJSONObject(i);
            inspect.setMonth(joo.getString("month"));
            inspect.setInspectionCount(joo.getString("InspectionCount"));
            inspectsList.add(inspect);
            }
       }
   return inspectsList;
}

/**
 * Reads the inspection, deadline and penalty fields of each "list" row into Inspect objects; a
 * missing key throws to the caller.
 */
public static ArrayList<Inspect> getInspect(String urlPath) throws Exception{
    
    ArrayList<Inspect> inspectsList = new ArrayList<Inspect>();
    String data=getJsonData(urlPath);
   if(!"[]".equals(data)){
        JSONObject jsonObject = new JSONObject(data);
        JSONArray ja = new JSONArray(jsonObject.getString("list"));
        for(int i =0;i<ja.length();i++){
            Inspect inspect = new Inspect();
            JSONObject joo = ja.getJSONObject(i);
            inspect.setID(joo.getString("ID"));
            inspect.setDQMC(joo.getString("DQMC"));
            inspect.setDWLX(joo.getString("DWLX"));
            inspect.setDQDM(joo.getString("DQDM"));
            inspect.setJCXM(joo.getString("JCXM"));
            inspect.setJCRQ(joo.getString("JCRQ"));
            inspect.setCLXS(joo.getString("CLXS"));
            inspect.setJCJG(joo.getString("JCJG"));
            inspect.setJCRY(joo.getString("JCRY"));
            inspect.setWGSSJL(joo.getString("WGSSJL"));
            inspect.setJCYJS_BH(joo.getString("JCYJS_BH"));
            inspect.setJCYJS_FXQX(joo.getString("JCYJS_FXQX"));
            inspect.setCFTZS_FXRQ(joo.getString("CFTZS_FXRQ"));
            inspect.setCFJE(joo.getString("CFJE"));
            inspect.setCFJG(joo.getString("CFJG"));
            inspect.setJARQ(joo.getString("JARQ"));
            inspectsList.add(inspect);
            }
       }
   return inspectsList;
}

/**
 * Reads a wider inspection record than getInspect; the equipment type comes from the EQUIPMENTTYPE
 * key into setSBLX.
 */
public static ArrayList<Inspect> getInspectId(String urlPath) throws Exception{
    
    ArrayList<Inspect> inspectsList = new ArrayList<Inspect>();
    String data=getJsonData(urlPath);
   if(!"[]".equals(data)){
        JSONObject jsonObject = new JSONObject(data);
        JSONArray ja = new JSONArray(jsonObject.getString("list"));
        for(int i =0;i<ja.length();i++){
            Inspect inspect = new Inspect();
            JSONObject joo = ja.getJSONObject(i);
            inspect.setID(joo.getString("ID"));
            inspect.setDQMC(joo.getString("DQMC"));
            inspect.setDWLX(joo.getString("DWLX"));
            
            inspect.setJCRY(joo.getString("JCRY"));
            inspect.setJCNR(joo.getString("JCNR"));
            inspect.setSBLX(joo.getString("EQUIPMENTTYPE"));
            inspect.setJCQK(joo.getString("JCQK"));
            inspect.setCLXS(joo.getString("CLXS"));
            inspect.setCFJG(joo.getString("CFJG"));
            inspect.setCFJE(joo.getString("CFJE"));
            inspect.setCFTZS_FXRQ(joo.getString("CFTZS_FXRQ"));
            inspect.setJARQ(joo.getString("JARQ"));
            inspect.setSPRQ(joo.getString("SPRQ"));
            inspect.setJCRQ(joo.getString("JCRQ"));
            inspect.setJCYJS_BH(joo.getString("JCYJS_BH"));
            inspect.setJCYJS_FXQX(joo.getString("JCYJS_FXQX"));
            inspect.setJCRQZ(joo.getString("JCRQZ"));
           inspect.setWGSSJL(joo.getString("WGSSJL"));
            inspectsList.add(inspect);
            }
       }
   return inspectsList;
}
/**
 * Reads "rows" and keeps only NUMBER from each element, so the resulting Inspect objects carry
 * nothing else.
 */
public static ArrayList<Inspect> getIspectSave(String urlPath) throws Exception{
    ArrayList<Inspect> inspectsList = new ArrayList<Inspect>();
    String data=getJsonData(urlPath);
   if(!"[]".equals(data)){
        JSONObject jsonObject = new JSONObject(data);
        JSONArray ja = new JSONArray(jsonObject.getString("rows"));
        for(int i=0;i<ja.length();i++){
            Inspect inspect = new Inspect();
            JSONObject joo = ja.getJSONObject(i);
            inspect.setNUMBER(joo.getString("NUMBER"));
            inspectsList.add(inspect);
        }
   }
return inspectsList;
}

/**
 * Reads "rows" into NoticeBean objects, taking Idea from NAME and NUMBER from NUMBER. Returns null
 * for "[]", for an empty array or for a failure before the first row.
 */
public static ArrayList<NoticeBean> getIdear(String url){
	NoticeBean noticeBean=null;
	ArrayList<NoticeBean> noticeBeansList=null;
  	try {
       
       String data = getJsonData(url);
       if("[]".equals(data))
       	return noticeBeansList;
      
       JSONObject object=new  JSONObject(data);
       // The full body is logged under the tag json, but only after it has parsed as an object.
       Log.i("json", data);
       JSONArray ja = new JSONArray(object.getString("rows"));
       for(int i=0;i<ja.length();i++){
      	  if(noticeBeansList==null){
      		noticeBeansList=new ArrayList<NoticeBean>();
         	  }
      	  // Logs the first row on every pass, so n rows give n identical log lines; an empty array
      	  // never reaches it.
      	  Log.i("json", ja.getJSONObject(0).toString());
      	  JSONObject jo = ja.getJSONObject(i);
    	  noticeBean=new NoticeBean();
      	  noticeBean.Idea=jo.getString("NAME");
      	  noticeBean.NUMBER=jo.getString("NUMBER");
          noticeBeansList.add(noticeBean);
        }
   	 }catch (Exception e) {
			e.printStackTrace();
		}
  	return noticeBeansList;
}

/**
 * pageIndex is a local that stays 0, so the list is created as soon as the "list" array is read:
 * an empty array yields an empty list, while "[]" or a failure before this point yields null.
 */
public static ArrayList<NoticeBean> getNoticeAll(String url){
  	int pageIndex=0;
  	ArrayList<NoticeBean> noticeBeansList=null;
  	try {
       
       String data = getJsonData(url);   	
       if("[]".equals(data))
       	 return noticeBeansList;
       // getJSONArray requires a real nested array, so a "list" sent as a JSON string throws here,
       // unlike the methods that read it with getString and parse again.
       JSONArray  ja = new JSONObject(data).getJSONArray("list");	
      	 if(pageIndex==0)
      	 {
      		 noticeBeansList=new ArrayList<NoticeBean>();
      	 }
       for(int i=0;i<ja.length();i++){
      	 NoticeBean  noticeBean=new NoticeBean();
      	 JSONObject job=ja.getJSONObject(i);
      	 noticeBean.GUID=job.getString("GUID");
	   	 noticeBean.TITLE=job.getString("TITLE");
	   	 noticeBean.CREATETIME=job.getString("CREATETIME");
	   	 noticeBean.CREATEPEOP=job.getString("CREATEPEOP");
 	   	 noticeBean.VALID=job.getString("VALID");
 	   	 noticeBean.CONVENT=job.getString("CONVENT");
 	   	 noticeBean.FABUTIME=job.getString("FABUTIME");
 	   	 noticeBean.ISFABU=job.getString("ISFABU");
 	   	 noticeBean.TYPE=job.getString("TYPE");
 	   	 noticeBean.RECIPIENTNAME=job.getString("RECIPIENTNAME");
 	   	 noticeBean.RECIPIENTID=job.getString("RECIPIENTID");
        noticeBeansList.add(noticeBean);
     }
     
   }catch (Exception e) {
		e.printStackTrace();
	} 
  	return noticeBeansList;
  }
  
  /**
   * Parses exactly as getNoticeAll, filling the same NoticeBean fields from the same keys with the
   * same null and empty results.
   */
  public static ArrayList<NoticeBean> getNoticeId(String url){
  	    int pageIndex=0;
  	    ArrayList<NoticeBean> noticeBeansList=null;
    	try {
         
         String data = getJsonData(url);   	
         if("[]".equals(data))
         	 return noticeBeansList;
         JSONArray  ja = new JSONObject(data).getJSONArray("list");	
        	 if(pageIndex==0)
        	 {
        		 noticeBeansList=new ArrayList<NoticeBean>();
        	 }
         for(int i=0;i<ja.length();i++){
        	 NoticeBean  noticeBean=new NoticeBean();
        	 JSONObject job=ja.getJSONObject(i);
        	 noticeBean.GUID=job.getString("GUID");
  	   	 noticeBean.TITLE=job.getString("TITLE");
  	   	 noticeBean.CREATETIME=job.getString("CREATETIME");
  	   	 noticeBean.CREATEPEOP=job.getString("CREATEPEOP");
   	   	 noticeBean.VALID=job.getString("VALID");
   	   	 noticeBean.CONVENT=job.getString("CONVENT");
   	   	 noticeBean.FABUTIME=job.getString("FABUTIME");
   	   	 noticeBean.ISFABU=job.getString("ISFABU");
   	   	 noticeBean.TYPE=job.getString("TYPE");
   	   	 noticeBean.RECIPIENTNAME=job.getString("RECIPIENTNAME");
   	   	 noticeBean.RECIPIENTID=job.getString("RECIPIENTID");
          noticeBeansList.add(noticeBean);
      }
       
     }catch (Exception e) {
  		e.printStackTrace();
  	} 
    	return noticeBeansList;
    }
  
  /**
   * Keeps only the attachment name and GUID of each row. There is no "[]" pre-check: such a body
   * fails in the JSONObject constructor and returns null through the catch, and an empty "list"
   * array returns null through the length test.
   */
  public static ArrayList<NoticeBean> getNoticeDownWord(String url){
  	int pageIndex=0;
  	NoticeBean  noticeBean;
  	ArrayList<NoticeBean> noticeBeansList=null;
  	try {
       
       String data = getJsonData(url);   	
     
       JSONArray  ja = new JSONObject(data).getJSONArray("list");	
       if(ja.length()==0)
      	  return noticeBeansList;
      	 if(pageIndex==0)
      	 {
      		 noticeBeansList=new ArrayList<NoticeBean>();
      	 }
       
      	 for(int i=0;i<ja.length();i++){
      		  noticeBean=new NoticeBean();
      	 JSONObject job=ja.getJSONObject(i);
	   	 noticeBean.ADJUNCTNAME=job.getString("ADJUNCTNAME");
	   	noticeBean.ADJUNCTGUID=job.getString("ADJUNCTGUID");
        noticeBeansList.add(noticeBean);
     }
     
   }catch (Exception e) {
		e.printStackTrace();
	} 
  	return noticeBeansList;
}
  
  /**
   * Returns null for an empty "list" array or any failure before the list exists; otherwise a list
   * of map units whose icon is picked from the penalty field.
   */
  public static ArrayList<BaseUnit> getBaseUnit(String url){
	   	BaseUnit baseUnit=null;
	   	ArrayList<BaseUnit> baseUnitsList=null;
	   	try {
	        String data = getJsonData(url);  
	       JSONArray  ja = new JSONObject(data).getJSONArray("list");	
	       if(ja.length()==0)
	      	  return baseUnitsList;

	      		 baseUnitsList=new ArrayList<BaseUnit>();

	      	 for(int i=0;i<ja.length();i++){
	      		baseUnit=new BaseUnit();
	      	 	JSONObject job=ja.getJSONObject(i);
	      	 	baseUnit.setUnitName(job.getString("UNIT_NAME"));
		   	 	baseUnit.setCorr_name(job.getString("CORR_NAME"));
		   	 	baseUnit.setPhone(job.getString("PHONE"));
		   	 	baseUnit.setAddr(job.getString("ADDR"));
		   	 	// POS_Y supplies latitude and POS_X longitude. A value Double.valueOf cannot
		   	 	// parse, such as "abc", throws NumberFormatException; the catch prints it and
		   	 	// returns the units built before that row.
		   	 	baseUnit.setLatitude(Double.valueOf(job.getString("POS_Y")));
		   	 	baseUnit.setLongitude(Double.valueOf(job.getString("POS_X")));
		   	 	
		   	 	//根据"CFJG"（处罚结果）是否为空选择地图图标
		   	 	if("".equals(job.getString("CFJG"))){
		   	 		// Reached only when CFJG is exactly empty; a JSON null comes through getString
		   	 		// as the text "null" and takes the state2 branch.
		   	 		baseUnit.setIcon(R.drawable.state1);
		   	 	}else{
		   	 		baseUnit.setIcon(R.drawable.state2);
		   	 	}
		   	 	
                 baseUnitsList.add(baseUnit);
      	 }
      
	    }catch (Exception e) {
			e.printStackTrace();
		}
		return baseUnitsList;
  }
  
  /**
   * Expects a top-level object with Version and DownLoadUrl and returns a list holding at most one
   * UpdateApp; on "[]" or any failure the list is empty, never null.
   */
  public static ArrayList<UpdateApp> getApp(String url){
	  
	   	ArrayList<UpdateApp> appslist = new ArrayList<UpdateApp>();
	   	try {
	        
	        String data = getJsonData(url);   	
	           if(!"[]".equals(data)){
	        	    JSONObject jsonObject = new JSONObject(data);
	        	   UpdateApp	 updateApp = new UpdateApp();
	        	   updateApp.setVersionCode(jsonObject.getString("Version"));
	        	   updateApp.setDownloadUrl(jsonObject.getString("DownLoadUrl"));
	        	appslist.add(updateApp);
	        	}
	        
	       
	     }catch (Exception e) {
			e.printStackTrace();
		} 
	  	return appslist;
  }
    
    /**
     * Opens the URL with HttpURLConnection, setting no timeouts or headers here, and reads the
     * whole response body into memory. A malformed URL or a failure in openConnection throws to
     * the caller. Any failure in getInputStream, including an HTTP error status that
     * HttpURLConnection reports as an IOException, is printed and turned into a return of ""
     * instead.
     */
    public static String getJsonData(String urlPath)throws Exception{
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len=0;
        URL url = new URL(urlPath);
        HttpURLConnection  con = (HttpURLConnection)url.openConnection();
        InputStream inStream ;
        try {
			 inStream = con.getInputStream();
		} catch (Exception e) {
			e.printStackTrace();
			// Timeouts and unresolved hosts also print the URL; every other failure prints only
			// the stack trace.
			if(e instanceof SocketTimeoutException || e instanceof UnknownHostException){
				System.out.println("请求网络超时：" + urlPath + "~~~");
			}
			// Callers test only for "[]", so this "" goes on to the JSON parser and ends either as
			// a JSONException or as the default result of the methods that catch.
			return "";
		}
        try {
            // Copies 1024-byte chunks until read returns -1; decoding waits until after the loop,
            // so a multi-byte UTF-8 character split across two chunks stays intact.
            while((len = inStream.read(buffer)) != -1){
                outStream.write(buffer, 0, len);
            }
        } finally {
            // The finally closes the stream even when a read fails, while that exception still
            // reaches the caller.
            inStream.close();
        }
        // The body is always decoded as UTF-8, whatever charset the server declares.
        return new String(outStream.toByteArray(),"UTF-8");
    }
}
