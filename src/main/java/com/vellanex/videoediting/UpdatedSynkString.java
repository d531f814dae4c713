/*
 * Builds one XML progress item for the current app, chapter and content from gas state and
 * preferences keyed by user. It escapes the item and stores it, then either posts it to the
 * setuserProgress SOAP service in regAsynk1 or, when offline, appends it to a pending per-app
 * string. A second task requests getuserProgress with the user's key. Guest sessions build the
 * item but neither store nor send it.
 */
package com.vellanex.videoediting;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;


import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class UpdatedSynkString {

	Context mContext;
	GlobalApplicationClass gas; 
	private SharedPreferences sharedPreferences;
	/**
	 * responseText is shared by both tasks, and a request that throws returns whatever value the
	 * field held before.
	 */
	String responseText="",str="";
	/**
	 * UserRegStringFinal must hold the escaped item before regAsynk1 runs, because the background
	 * thread reads it into the SOAP body.
	 */
	String UserRegString,UserRegStringFinal,UserRegStringFinalAgainSend; 
	int containerTagId;
	String userKey;
	SharedPreferences.Editor editor;
	public UpdatedSynkString(Context context) {
		mContext = context;
		gas=(GlobalApplicationClass) mContext.getApplicationContext();
		sharedPreferences=mContext.getSharedPreferences( "m3learning_sharedPreferences", Context.MODE_PRIVATE);
		editor=sharedPreferences.edit();
		 UserRegString =""; 
		 UserRegStringFinal="";
		 UserRegStringFinalAgainSend="";
		 containerTagId=9;
		 // The user key is read only once, here, so a later change to "user_key" is not seen by an
		 // existing instance.
		 userKey=sharedPreferences.getString("user_key", "");
	}
	
  
	@SuppressWarnings("unchecked")
	public void UpdatedSynkStringCall(){
		Log.e("UpdatedSynkString", "UpdatedSynkStringCall value gas.getUpdateOrReset() "+gas.getUpdateOrReset());
		// The "update" mode reports the selected module and content. Any other mode builds a reset
		// item for chapter 0 with zero times, status and counts.
		if(gas.getUpdateOrReset().equalsIgnoreCase("update")){
			
					
		// Keys follow the pattern prefix_appid_(module+1)_tag_user: appid 2, module index 0, tag 3
		// and user "u" give "startTime_2_1_3_u". The chapter list uses the raw zero-based module
		// index, while appid is one-based. Missing times default to all zeros and missing counts
		// to 0. In the Video case the item id is the tag, and the tag appears twice in the status
		// key. Other subtitles use id 1 and a status key without the leading tag.
		if(gas.getSubtitle().equalsIgnoreCase("Video"))
			   UserRegString=  "<item>\n"+
						 "  <id>"+gas.getApplist().get(Global.appid-1).getId()+"</id> \n"+
						 "  <subid>"+gas.getApplist().get(Global.appid-1).getChepterlist().get(gas.getTagIdModule()).getSubid()+"</subid> \n"+
						 "  <appId>"+Global.mainappid+"</appId> \n"+
						 "  <containerId>"+gas.getApplist().get(Global.appid-1).getChepterlist().get(gas.getTagIdModule()).getContaineid()+"</containerId> \n"+
						 "  <starttime>"+sharedPreferences.getString("startTime_"+Global.appid+"_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey,"0000-00-00 00:00:00")+"</starttime> \n"+
						 "  <endtime>"+sharedPreferences.getString("endTime_"+Global.appid+"_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey,"0000-00-00 00:00:00")+"</endtime> \n"+
						 "  <"+gas.getSubtitle()+"><id>"+gas.getClickInnerCircleTagId()+"</id>" +
						       "<status>"+sharedPreferences.getInt("InnerCircle"+gas.getSubtitle()+"DoneOrNotNumeric_"+gas.getClickInnerCircleTagId()+"_"+Global.appid+"_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey,0)+"</status>" +
						  "</"+gas.getSubtitle()+"> \n"+
						 "  <totalquestioncount>"+sharedPreferences.getInt("totalquestioncount_"+Global.appid+"_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, 0)+"</totalquestioncount> \n"+
						 "  <correctquestioncount>"+sharedPreferences.getInt("correctquestioncount_"+Global.appid+"_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, 0)+"</correctquestioncount> \n"+
						 "  <querytype>"+gas.getUpdateOrReset()+"</querytype> \n"+
						  "  </item>\n";
		else 
			 UserRegString= "<item>\n"+
					 			 "  <id>"+gas.getApplist().get(Global.appid-1).getId()+"</id> \n"+
					 			 "  <subid>"+gas.getApplist().get(Global.appid-1).getChepterlist().get(gas.getTagIdModule()).getSubid()+"</subid> \n"+
					 			 "  <appId>"+Global.mainappid+"</appId> \n"+
					 			 "  <containerId>"+gas.getApplist().get(Global.appid-1).getChepterlist().get(gas.getTagIdModule()).getContaineid()+"</containerId> \n"+
					 			 "  <starttime>"+sharedPreferences.getString("startTime_"+Global.appid+"_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey,"0000-00-00 00:00:00")+"</starttime> \n"+
					 			 "  <endtime>"+sharedPreferences.getString("endTime_"+Global.appid+"_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey,"0000-00-00 00:00:00")+"</endtime> \n"+
					 			 "  <"+gas.getSubtitle()+"><id>1</id>" +
					 			    	"<status>"+sharedPreferences.getInt("InnerCircle"+gas.getSubtitle()+"DoneOrNotNumeric_"+Global.appid+"_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey,0) +"</status>" +
					 			  "</"+gas.getSubtitle()+"> \n"+
					 			 "  <totalquestioncount>"+sharedPreferences.getInt("totalquestioncount_"+Global.appid+"_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, 0)+"</totalquestioncount> \n"+
					 			 "  <correctquestioncount>"+sharedPreferences.getInt("correctquestioncount_"+Global.appid+"_"+(gas.getTagIdModule()+1)+"_"+gas.getClickInnerCircleTagId()+"_"+userKey, 0) +"</correctquestioncount> \n"+
					 			 "  <querytype>"+gas.getUpdateOrReset()+"</querytype> \n"+
					 			  "  </item>\n";
		   }

		  else
		  {
			  // The reset item always uses chapter 0 and a Tutorial element, whatever module is
			  // selected.
			  UserRegString= "<item>\n"+
				 							"  <id>"+gas.getApplist().get(Global.appid-1).getId()+"</id> \n"+
				 							"  <subid>"+gas.getApplist().get(Global.appid-1).getChepterlist().get(0).getSubid()+"</subid> \n"+
				 							"  <appId>"+Global.mainappid+"</appId> \n"+
				 							"  <containerId>"+gas.getApplist().get(Global.appid-1).getChepterlist().get(0).getContaineid()+"</containerId> \n"+
				 							"  <starttime>0000-00-00 00:00:00</starttime> \n"+
				 							"  <endtime>0000-00-00 00:00:00</endtime> \n"+
				 							"  <Tutorial><id>1</id><status>0</status></Tutorial> \n"+
				 							 "  <totalquestioncount>0</totalquestioncount> \n"+
				 							 "  <correctquestioncount>0</correctquestioncount> \n"+
				 							 "  <querytype>"+gas.getUpdateOrReset()+"</querytype> \n"+
				 							  "  </item>\n";
		  }
     	 Log.e("UserRegString","UserRegString"+UserRegString);
				Log.e("UpdatedSynkString","UserRegString in UpdatedSynkString"+UserRegString);
		  
		// Guests skip storing and sending and also keep their current mode, since the switch back
		// to "update" lies inside this block.
		if(!sharedPreferences.getBoolean("GuestLogin", false))
		{
		   if(!UserRegString.equalsIgnoreCase(""))
		   {
			   // Turns < and > into numeric character references so that the item travels as text
			   // inside Progressxml: "<id>" becomes "&#60;id&#62;".
			   UserRegStringFinal=UserRegString.replaceAll("<", "&#60;").replaceAll(">", "&#62;");
			   // Only the most recent escaped item is kept for each user, replacing any earlier
			   // one.
			   editor.putString("finalStringToBeSend_"+userKey,  UserRegStringFinal);
			   editor.commit();
			   NetworkStatus ns=new NetworkStatus(); 
				ns.getConnectivityStatusString(mContext); 
				// The status string is read from gas after the connectivity check; only the exact
				// text "Not connected to Internet" is treated as offline, and any other value
				// sends at once.
				if(!gas.getNetworkStatus().equalsIgnoreCase("Not connected to Internet"))
				 {
				     new regAsynk1().execute();
				 }
				 else
				 {
					 
					 // Offline items are appended unescaped to the queue for this app and user, so
					 // two saves give "<item>…</item><item>…</item>".
					 str=sharedPreferences.getString("sendstring"+Global.appid+"_"+userKey, "")+UserRegString;
					 editor.putString("sendstring"+Global.appid+"_"+userKey ,str);
					 editor.commit();
				 }
		     }
		    // Resetting the mode after each call means a reset applies to one call only.
		    gas.setUpdateOrReset("update"); 
		}
	 }
	
	
	 
	 
	/**
	 * Posts a SOAP 1.1 envelope off the main thread. The header carries a user name and password
	 * taken from string resources, and the body carries the escaped item, the HTML-encoded user
	 * key and the platform name. The setuserProgressResult element is pulled from the reply by
	 * XmlParser.
	 */
	public class regAsynk1 extends AsyncTask<Void, Void, String>
	{
		private static final String SOAP_ACTION = "www.XMLWebServiceSoapHeaderAuth.net/setuserProgress";
	    private String URL = "";
	    
	    @Override
	    protected String doInBackground(Void... params) {
	    	Log.d("regAsynk1", "inside reg asyn method");
   		URL = mContext.getString(R.string.web_service_secured_link);
	        Log.i("doInBackground ", "doInBackground");
	        try {
	        	 	HttpClient httpClient = new DefaultHttpClient();
	        	    HttpPost httpPost = new HttpPost(URL);
	        	   
	        	  	String bodyOut=
	        	  			"<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+
	        	  			 "<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+
        	  				"  <soap:Header>\n"+
        	  				"    <AuthSoapHd xmlns=\"www.XMLWebServiceSoapHeaderAuth.net\">\n"+
        	  				"      <ServerUserName>"+mContext.getString(R.string.secured_login_string)+"</ServerUserName>\n"+
        	  				"      <ServerPassword>"+mContext.getString(R.string.secured_password_string)+"</ServerPassword>\n"+
        	  				"    </AuthSoapHd>\n"+
        	  				"  </soap:Header>\n"+
        	  				  "  <soap:Body>\n"+
        	  				"    <setuserProgress xmlns=\"www.XMLWebServiceSoapHeaderAuth.net\">\n"+	
	        	    			"      <Progressxml>"+UserRegStringFinal+"</Progressxml>\n"+
	        	    			"      <EmailId>"+TextUtils.htmlEncode(userKey)+"</EmailId>\n"+
	        	    			"      <PlatformName>Android</PlatformName>\n"+
	        	    			"    </setuserProgress>\n"+
	        	    			"</soap:Body>\n"+
	        	    			"</soap:Envelope>";
	        	   
		        		// SOAP 1.1 over HTTP expects a text/xml body together with a SOAPAction
		        		// header that names the operation.
		        		StringEntity se = new StringEntity(bodyOut,"UTF-8");
	        	    	se.setContentType("text/xml");
	        	    	httpPost.addHeader("SOAPAction", "www.XMLWebServiceSoapHeaderAuth.net/setuserProgress");
	        	    	httpPost.setEntity(se);
	        	    	HttpResponse httpResponse = httpClient.execute(httpPost);
	        	    	Log.i("httpResponse ",""+httpResponse);
	        	    	HttpEntity resEntity = httpResponse.getEntity();
	        	    	Log.i("resEntity ",""+resEntity);
	        	    	String response = EntityUtils.toString(resEntity);
	        	    	Log.i("response from server without parse",response+"");
	        	    	XmlParser xs=new XmlParser();
	        			responseText=xs.getResult(response, "setuserProgressResult");
	        			Log.i("response from server regAsynk1 UpdatedSynkString",responseText+"");
	      	} catch (Exception e) {
	      		e.printStackTrace();
	      	}
	        return responseText;
	        
	    }
	    
	    @Override
	    protected void onPostExecute(String resultset) {
	        super.onPostExecute(resultset);
	        try
	        {
	     	   
				if (resultset != null)
				{
					if (resultset.equalsIgnoreCase("exists"))
					{
						Log.e("", "exists ");
						
					} 
					else if (resultset.equalsIgnoreCase("success")) 
					{
						Log.e("", "success ");
						Log.e("", "success regAsynk1 ");
						
					} else {
						Log.e("", "Server is not ");
					}
				} else {
					Log.e("", "null ");
				}

			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
	    }
	}

	/**
	 * Requests getuserProgress with only the HTML-encoded user key, stores the parsed
	 * getuserProgressResult in responseText and logs its length. onPostExecute then does nothing
	 * beyond the superclass call.
	 */
	public class AgainBeanSetAsynk1 extends AsyncTask<Void, Void, String>
	{
		private static final String SOAP_ACTION = "www.XMLWebServiceSoapHeaderAuth.net/getuserProgress";
	    private String URL = "";
	    
	    @Override
	    protected String doInBackground(Void... params) {
	    	URL = mContext.getString(R.string.web_service_secured_link);
	        
	        try {
	        	 	HttpClient httpClient = new DefaultHttpClient();
	        	    HttpPost httpPost = new HttpPost(URL);

	        	  	String bodyOut=
	        	  			"<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"+
	        	  			 "<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n"+
        	  				"  <soap:Header>\n"+
        	  				"    <AuthSoapHd xmlns=\"www.XMLWebServiceSoapHeaderAuth.net\">\n"+
        	  				"      <ServerUserName>"+mContext.getString(R.string.secured_login_string)+"</ServerUserName>\n"+
        	  				"      <ServerPassword>"+mContext.getString(R.string.secured_password_string)+"</ServerPassword>\n"+
        	  				"    </AuthSoapHd>\n"+
        	  				
        	  				  "  </soap:Header>\n"+
        	  				  "  <soap:Body>\n"+
        	  				"    <getuserProgress xmlns=\"www.XMLWebServiceSoapHeaderAuth.net\">\n"+	
	        	    			"      <EmailId>"+TextUtils.htmlEncode(userKey)+"</EmailId>\n"+
	        	    			"    </getuserProgress>\n"+
	        	    			"  </soap:Body>\n"+
	        	    			"</soap:Envelope>";
	        	   
		        		StringEntity se = new StringEntity(bodyOut,"UTF-8");
	        	    	se.setContentType("text/xml");
	        	    	httpPost.addHeader("SOAPAction", "www.XMLWebServiceSoapHeaderAuth.net/getuserProgress");
	        	    	httpPost.setEntity(se);

	        	    	HttpResponse httpResponse = httpClient.execute(httpPost);

	        	    	HttpEntity resEntity = httpResponse.getEntity();
	        	        
	        	    	String response = EntityUtils.toString(resEntity);
	        	    	
	        	    	XmlParser xs=new XmlParser();
	        			responseText=xs.getResult(response, "getuserProgressResult");

	        			Log.i("response from server AgainBeanSetAsynk1 ", "AgainBeanSetAsynk1 response.length  "+responseText.length()+" "+responseText);

	        			Log.i("done", "AgainBeanSetAsynk1 done");
	        			// System.gc only suggests a collection to the runtime.
	        			System.gc();
	        			
	        
	      	} catch (Exception e) {
	      		e.printStackTrace();
	      	}
	        return responseText;
	    }
	    
	    @Override
	    protected void onPostExecute(String resultset) {
	        super.onPostExecute(resultset);
	    }

		
	}	
	
	public void getuserProgressCall() {
	}
}
