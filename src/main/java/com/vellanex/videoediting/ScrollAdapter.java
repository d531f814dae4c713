/*
 * Builds the views for a scrolling row of learning items in one module and sends taps on them to
 * the matching activity. getView inflates a layout chosen by device class, screen size and the
 * module's item count, all read from the shared application object. It labels each view and gives
 * it a picture by position, and rings the picture when preferences record the item as done. Each
 * view's id is set to its position, and the click listener reads that id back to decide what to
 * open. The first item of the first module opens directly, every other tap needs the stored
 * subscription flag, and the id equal to the item count is a completion slot gated on the module
 * percentage. Each launch finishes the static host activity.
 */
package com.vellanex.videoediting;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves both as the adapter and as the list listener, but the listener callbacks at the bottom
 * are empty; all tap handling lives in the click listener that getView attaches to each view.
 */
public class ScrollAdapter extends BaseAdapter implements 
AdapterView.OnItemSelectedListener,
AdapterView.OnItemClickListener {

	 private static final String TAG = ScrollAdapter.class.getSimpleName();
	 /**
	  * Application-wide state read on every bind and tap: device class, screen size, current
	  * module index, item count and the label and image-name lists.
	  */
	 private GlobalApplicationClass globalApp;
	    Context cont;
	    SharedPreferences.Editor editor;
	    SharedPreferences.Editor subscriptionEditor;
	    /**
	     * Only sets getCount; the views themselves are built from the application object's lists,
	     * so this list's size and the stored item count have to agree for every position to be
	     * bound.
	     */
	    private List<MyBean> scrollViews;
	    /**
	     * Holds the last drawable id looked up by the tablet branches of getView; the phone
	     * branches use a local variable of the same name instead.
	     */
	    int imageId;
		private String userKey;
		private SharedPreferences sharedPreferences;
		private SharedPreferences subscriptionPreferences;
	    public ScrollAdapter(List<MyBean> p_cObjects, Context context) {	        
	        // The log below prints the stored item count next to this list's size, the two values
	        // that must line up.
	        scrollViews = p_cObjects;
	        cont = context;
	        globalApp = (GlobalApplicationClass) cont.getApplicationContext();
	        Log.e("Tag..", "gas.getLengthOfTextArrayforOuterHalfCircle() scrollViews "+globalApp.getLengthOfTextArrayforOuterHalfCircle()+" "+scrollViews.size());
	        // Label and image-name lists are read once here; onClick reads image names from the
	        // application object again rather than from this field.
	        TextArrayforOuterHalfCircleLocal = globalApp.getTextArrayforOuterHalfCircle();      
	        imagenamelocal=globalApp.getImagename();
	        // Progress store: completion flags and module percentages, keyed by app id, module
	        // number, item number and the user key read below.
	        sharedPreferences = cont.getSharedPreferences("m3learning_sharedPreferences",Context.MODE_PRIVATE);
			editor=sharedPreferences.edit();	
			
	        // The user key ends every progress key, so flags written under one user are not seen
	        // under another; it defaults to empty when none is stored.
	        userKey=sharedPreferences.getString("user_key", "");
		  
		 
		    // A separate preferences file; onClick reads the subscription flag from it.
		    subscriptionPreferences=cont.getSharedPreferences("subscription", cont.MODE_PRIVATE);
		    subscriptionEditor=subscriptionPreferences.edit();
		}

	    int baseId = 1001;
	    int quizflag = 0;
		int tutorialflag = 0;
		int flashcardflag = 0;
		private ArrayList<String> TextArrayforOuterHalfCircleLocal;
		private ArrayList<String> imagenamelocal;
		@Override
	    public int getCount() {
	        return scrollViews.size();
	    }

	    @Override
	    public MyBean getItem(int index) {
	        return scrollViews.get(index);
	    }

	    @Override
	    public long getItemId(int position) {
	        return position;
	    }

		@Override
	    public View getView(final int position, View convertView, ViewGroup parent) {
	        MyView currentView = null;
	        LayoutInflater layoutInflater2 = (LayoutInflater) cont.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	        // Layout table. On tablets under 9 inches, more than 3 items uses custom_smalltab,
	        // exactly 3 or 2 use their own variants, and any other count falls back to
	        // custom_smalltab. Larger tablets add a one-item layout. Phones mirror the
	        // small-tablet rules with _slab layouts. The MyView id differs per layout (myv, myv3,
	        // myv2), so a layout and its id must be changed together.
	        if(globalApp.isTablet())
	        {
	        	if(globalApp.getScreenInches() < 9.0)
	        	{
	        		if(globalApp.getLengthOfTextArrayforOuterHalfCircle()>3){
	        			currentView = (MyView) layoutInflater2.inflate(R.layout.custom_smalltab, parent, false).findViewById(R.id.myv);
	        		}
	        		else if(globalApp.getLengthOfTextArrayforOuterHalfCircle()==3)
	        		{
	        			currentView = (MyView) layoutInflater2.inflate(R.layout.customforthree_smalltab, parent, false).findViewById(R.id.myv3);
	        		}		        		
	        		else if(globalApp.getLengthOfTextArrayforOuterHalfCircle()==2)
	        		{
	        			currentView = (MyView) layoutInflater2.inflate(R.layout.customfortwo_smalltab, parent, false).findViewById(R.id.myv2);
	        		}

	        		else
	        			currentView = (MyView) layoutInflater2.inflate(R.layout.custom_smalltab, parent, false).findViewById(R.id.myv);

	        	}    	
	        	else
	        	{
	        		if(globalApp.getLengthOfTextArrayforOuterHalfCircle()>3)
	        			currentView = (MyView) layoutInflater2.inflate(R.layout.custom, parent, false).findViewById(R.id.myv);
	        		else if(globalApp.getLengthOfTextArrayforOuterHalfCircle()==3)
	        		{
	        			currentView = (MyView) layoutInflater2.inflate(R.layout.customforthree, parent, false).findViewById(R.id.myv3);
	        			
	        		}
	        		else if(globalApp.getLengthOfTextArrayforOuterHalfCircle()==2)
	        		{
	        			currentView = (MyView) layoutInflater2.inflate(R.layout.customfortwo, parent, false).findViewById(R.id.myv2);
	        		}

	        		else if(globalApp.getLengthOfTextArrayforOuterHalfCircle()==1)
	        		{
	        			// Only large tablets have a dedicated one-item layout; a count of 0 still
	        			// reaches the general layout in the else below.
	        			currentView = (MyView) layoutInflater2.inflate(R.layout.custom_one, parent, false).findViewById(R.id.myv);
	        		}		        		
	        		else
	        			currentView = (MyView) layoutInflater2.inflate(R.layout.custom, parent, false).findViewById(R.id.myv);
	        	}
	        }
	        else
	        {
	        	if(globalApp.getLengthOfTextArrayforOuterHalfCircle()>3){
    				currentView = (MyView) layoutInflater2.inflate(R.layout.custom_slab, parent, false).findViewById(R.id.myv);
    			}
    			else if(globalApp.getLengthOfTextArrayforOuterHalfCircle()==3)
    			{
    				currentView = (MyView) layoutInflater2.inflate(R.layout.customforthree_slab, parent, false).findViewById(R.id.myv3);
    			}
    			else if(globalApp.getLengthOfTextArrayforOuterHalfCircle()==2)
    			{
    				currentView = (MyView) layoutInflater2.inflate(R.layout.customfortwo_slab, parent, false).findViewById(R.id.myv2);
    			}
    			else 
	        		currentView = (MyView) layoutInflater2.inflate(R.layout.custom_slab, parent, false).findViewById(R.id.myv);

	        }
	        Log.e("alex", "userKey "+userKey);
	        
	        
	        // Everything the tap needs comes from the view's id, which the binding code below sets
	        // to the position, plus state from the application object and preferences at tap time.
	        currentView.setOnClickListener(new View.OnClickListener() {
	        	
	            @Override
	            public void onClick(View view) {
	                int final_tag=0;	                
	                // Stores the 1-based item number for the screen about to open. This happens
	                // before any branch, so it is also set when the tap ends at the purchase
	                // screen.
	                globalApp.setClickInnerCircleTagId(view.getId()+1);	                
	                Log.e("gas.getTagIdModule() " , "currentView "+globalApp.getTagIdModule()+" "+(view.getId())+" "+globalApp.getLengthOfTextArrayforOuterHalfCircle()+" "+sharedPreferences.getBoolean("ModuleDone_"+(globalApp.getTagIdModule()+1)+"_"+(view.getId())+"_"+userKey, false)+ "Per "+ sharedPreferences.getFloat("modulePercentage_"+(globalApp.getTagIdModule()+1)+"_"+userKey, 0) );	                
	                if(globalApp.getTagIdModule()!=0)
	                {
	                	// Offset of the tapped item across all modules up to the current one
	                	for(int x=0;x<=globalApp.getTagIdModule();x++)
	                	{
	                		Log.e("","Each module has : "+sharedPreferences.getInt("TextArrayforOuterHalfCircleLength_"+x, 0));
	                		final_tag=final_tag+sharedPreferences.getInt("TextArrayforOuterHalfCircleLength_"+x, 0);
	                	}
	                	final_tag=final_tag+view.getId();
	                	Log.e("","currentTagId has : "+final_tag);
	                }
	                else
	                {
	                	Log.e("","v.getId() : "+view.getId());	                	
	                }
	                
	                	// The first item of the first module is the free entry: it opens without
	                	// looking at the subscription flag.
	                	if(view.getId()==0 && globalApp.getTagIdModule()==0 )
	                	{   
	                	if(view.getId()==0)
	                	{                		
	                		
	                    	// Video is recognised from the image-name list, while Quiz, Tutorial
	                    	// and FlashCard are recognised from the label list, all ignoring case.
	                    	// Phones start the same actions with a _slab suffix.
	                    	if(globalApp.isTablet())
	                    	{
	                    		if(globalApp.getImagename().get(view.getId()).equalsIgnoreCase("Video"))
	                    			cont.startActivity(new Intent("com.vellanex.videoediting.videoViewActivity"));
	                    		else if(TextArrayforOuterHalfCircleLocal.get(view.getId()).equalsIgnoreCase("Quiz"))
	                    			cont.startActivity(new Intent("com.vellanex.videoediting.newQuiz"));
	                    		else if(TextArrayforOuterHalfCircleLocal.get(view.getId()).equalsIgnoreCase("Tutorial")){
									cont.startActivity(new Intent("com.vellanex.videoediting.tutorialActivity"));		
								}else if(TextArrayforOuterHalfCircleLocal.get(view.getId()).equalsIgnoreCase("FlashCard")){
									cont.startActivity(new Intent("com.vellanex.videoediting.flashcard"));
								
								}
	             	        		

	                    	}
	                    	else
	                    	{
	                    		if(globalApp.getImagename().get(view.getId()).equalsIgnoreCase("Video"))
	                    			cont.startActivity(new Intent("com.vellanex.videoediting.videoViewActivity_slab"));
	                    		else if(TextArrayforOuterHalfCircleLocal.get(view.getId()).equalsIgnoreCase("Quiz"))
	                    			cont.startActivity(new Intent("com.vellanex.videoediting.newQuiz_slab"));
	                    		else if(TextArrayforOuterHalfCircleLocal.get(view.getId()).equalsIgnoreCase("Tutorial")){
	                    			cont.startActivity(new Intent("com.vellanex.videoediting.tutorialActivity_slab"));		
	                    		}else if(TextArrayforOuterHalfCircleLocal.get(view.getId()).equalsIgnoreCase("FlashCard")){
									cont.startActivity(new Intent("com.vellanex.videoediting.flashcard_slab"));
								}
	                    		
	             	        		

	                    	}
	                    	// The host screen is finished after the dispatch, even when no label
	                    	// matched and nothing was started.
	                    	HalfCircleOuterActivity.activity.finish();
						
	                	}
	                	else if(view.getId()==globalApp.getLengthOfTextArrayforOuterHalfCircle())
	                		{
	                			
	                			Log.e("", "if");
	                			if(sharedPreferences.getFloat("modulePercentage_"+Global.appid+"_"+(globalApp.getTagIdModule()+1)+"_"+userKey, 0)>=99)
		                		
	                				{
	                					if(globalApp.isTablet())
	                					{
	                						cont.startActivity(new Intent("com.vellanex.videoediting.congratulation"));
	                					
	                					}
	                					else
	                					{
	                						cont.startActivity(new Intent("com.vellanex.videoediting.congratulation_slab"));
	                											
	                					}
						                HalfCircleOuterActivity.activity.finish();	
	                				}
	                				else
	                				{				                		
	                					Toast.makeText(cont, "Please complete all the levels", Toast.LENGTH_LONG).show();				
	                				}
	                		}
	                		else
	                		{
	                			Log.e("", "else ");                		
	                			if(view.getId()==1 && globalApp.getLengthOfTextArrayforOuterHalfCircle()==1)
	                			{
	                				if(sharedPreferences.getFloat("modulePercentage_"+Global.appid+"_"+(globalApp.getTagIdModule()+1)+"_"+userKey, 0)>=99)
			                		
		                				{
		                					if(globalApp.isTablet())
		                					{
		                						cont.startActivity(new Intent("com.vellanex.videoediting.congratulation"));
		                					
		                					}
		                					else
		                					{
		                						cont.startActivity(new Intent("com.vellanex.videoediting.congratulation_slab"));		                											
		                					}
							                HalfCircleOuterActivity.activity.finish();	
		                				}
	                			}else
	                			{
	        	                	if(globalApp.isTablet())
	        	                	{
	        	                		if(globalApp.getImagename().get(view.getId()).equalsIgnoreCase("Video"))
	        	                			cont.startActivity(new Intent("com.vellanex.videoediting.videoViewActivity"));
	        	                		else if(TextArrayforOuterHalfCircleLocal.get(view.getId()).equalsIgnoreCase("Quiz"))
	        	                			cont.startActivity(new Intent("com.vellanex.videoediting.newQuiz"));
	        	                		else if(TextArrayforOuterHalfCircleLocal.get(view.getId()).equalsIgnoreCase("Tutorial")){
											cont.startActivity(new Intent("com.vellanex.videoediting.tutorialActivity"));		
										}else if(TextArrayforOuterHalfCircleLocal.get(view.getId()).equalsIgnoreCase("FlashCard")){
											cont.startActivity(new Intent("com.vellanex.videoediting.flashcard"));
										}
									
	                 	        		

	        	                	}
	        	                	else
	        	                	{
	        	                		if(globalApp.getImagename().get(view.getId()).equalsIgnoreCase("Video"))
	        	                			cont.startActivity(new Intent("com.vellanex.videoediting.videoViewActivity_slab"));
	        	                		else if(TextArrayforOuterHalfCircleLocal.get(view.getId()).equalsIgnoreCase("Quiz"))
	        	                			cont.startActivity(new Intent("com.vellanex.videoediting.newQuiz_slab"));
	        	                		else if(TextArrayforOuterHalfCircleLocal.get(view.getId()).equalsIgnoreCase("Tutorial")){
											cont.startActivity(new Intent("com.vellanex.videoediting.tutorialActivity_slab"));		
										}else if(TextArrayforOuterHalfCircleLocal.get(view.getId()).equalsIgnoreCase("FlashCard")){
											cont.startActivity(new Intent("com.vellanex.videoediting.flashcard_slab"));
										}
									
	        	                		
	                 	        	}
	        	                	HalfCircleOuterActivity.activity.finish();
						
	                			}
	                		}	                	
	                		
	                	}
	                	else
	                		{
	                	
	                				    		                	
     	                	 String subscription_status = subscriptionPreferences
										.getString("status", "");
						// Every tap except the free entry needs this flag; when it is false the
						// else branch at the end sends the user to the purchase screen instead.
						if (subscriptionPreferences.getBoolean("goslaes_subcription",
												false) ) {
						
					
						// In later modules the first item opens like any other item once the flag
						// is set.
						if(view.getId()==0)
						{
							if(globalApp.isTablet())
	                		{
	                			if(globalApp.getImagename().get(view.getId()).equalsIgnoreCase("Video"))
	                				cont.startActivity(new Intent("com.vellanex.videoediting.videoViewActivity"));
	                			else if(TextArrayforOuterHalfCircleLocal.get(view.getId()).equalsIgnoreCase("Quiz"))
	                    			cont.startActivity(new Intent("com.vellanex.videoediting.newQuiz"));
	                    		else if(TextArrayforOuterHalfCircleLocal.get(view.getId()).equalsIgnoreCase("Tutorial")){
									cont.startActivity(new Intent("com.vellanex.videoediting.tutorialActivity"));
						
								}else if(TextArrayforOuterHalfCircleLocal.get(view.getId()).equalsIgnoreCase("FlashCard")){

									cont.startActivity(new Intent("com.vellanex.videoediting.flashcard"));
								
								}
	                    	}
	                    	else
	                    	{	                    	
	                    		if(globalApp.getImagename().get(view.getId()).equalsIgnoreCase("Video"))
	                    			cont.startActivity(new Intent("com.vellanex.videoediting.videoViewActivity_slab"));
	                    		else if(TextArrayforOuterHalfCircleLocal.get(view.getId()).equalsIgnoreCase("Quiz"))
	                    			cont.startActivity(new Intent("com.vellanex.videoediting.newQuiz_slab"));
	                    		else if(TextArrayforOuterHalfCircleLocal.get(view.getId()).equalsIgnoreCase("Tutorial")){
									cont.startActivity(new Intent("com.vellanex.videoediting.tutorialActivity_slab"));		
								}else if(TextArrayforOuterHalfCircleLocal.get(view.getId()).equalsIgnoreCase("FlashCard")){
									cont.startActivity(new Intent("com.vellanex.videoediting.flashcard_slab"));
								}									        	                		
		                	
	                    	}      
							HalfCircleOuterActivity.activity.finish();

						}
                    	else if(view.getId()==globalApp.getLengthOfTextArrayforOuterHalfCircle())
                		{
                			
                			Log.e("", "if");
                			// This is the completion slot, whose id equals the item count. The
                			// stored percentage must be at least 99, so a stored 99.5 opens the
                			// congratulation screen while 98.0 shows the toast and leaves the host
                			// open.
                			if(sharedPreferences.getFloat("modulePercentage_"+Global.appid+"_"+(globalApp.getTagIdModule()+1)+"_"+userKey, 0)>=99)
	                		
                				{
                					if(globalApp.isTablet())
                					{
                						cont.startActivity(new Intent("com.vellanex.videoediting.congratulation"));
                					
                					}
                					else
                					{
                						cont.startActivity(new Intent("com.vellanex.videoediting.congratulation_slab"));
                											
                					}
					                HalfCircleOuterActivity.activity.finish();	
                				}
                				else
                				{				                		
                					Toast.makeText(cont, "Please complete all the levels", Toast.LENGTH_LONG).show();				
                				}
                		}
                		else
                		{
                			Log.e("", "else ");                		
                			if(view.getId()==1 && globalApp.getLengthOfTextArrayforOuterHalfCircle()==1)
                			{
                				if(sharedPreferences.getFloat("modulePercentage_"+Global.appid+"_"+(globalApp.getTagIdModule()+1)+"_"+userKey, 0)>=99)
                				{
                					Log.e("", "else 99");
	                				
                					if(globalApp.isTablet())
                					{
                						cont.startActivity(new Intent("com.vellanex.videoediting.congratulation"));
                					
                					}
                					else
                					{
                						cont.startActivity(new Intent("com.vellanex.videoediting.congratulation_slab"));
                											
                					}
					                HalfCircleOuterActivity.activity.finish();	
                				}
                				else
                				{
                					Log.e("", "else else");
                					Toast.makeText(cont, "Please complete all the levels", Toast.LENGTH_LONG).show();
                				}
                				
                			}
                			
                			else
                			{
                				Log.e("", "else else else");
        	                	// An ordinary item: it opens the activity for its type, using the
        	                	// same Video, Quiz, Tutorial and FlashCard matching as the free
        	                	// entry.
        	                	if(globalApp.isTablet())
        	                	{
        	                		if(globalApp.getImagename().get(view.getId()).equalsIgnoreCase("Video"))
        	                			cont.startActivity(new Intent("com.vellanex.videoediting.videoViewActivity"));
        	                		else if(TextArrayforOuterHalfCircleLocal.get(view.getId()).equalsIgnoreCase("Quiz"))
        	                			cont.startActivity(new Intent("com.vellanex.videoediting.newQuiz"));
        	                		else if(TextArrayforOuterHalfCircleLocal.get(view.getId()).equalsIgnoreCase("Tutorial")){
        	                			cont.startActivity(new Intent("com.vellanex.videoediting.tutorialActivity"));		
        	                		}else if(TextArrayforOuterHalfCircleLocal.get(view.getId()).equalsIgnoreCase("FlashCard")){
        	                			cont.startActivity(new Intent("com.vellanex.videoediting.flashcard"));
        	                		}
        	                		      	                			                		
                 	        		

        	                	}
        	                	else
        	                	{
        	                		if(globalApp.getImagename().get(view.getId()).equalsIgnoreCase("Video"))
        	                			cont.startActivity(new Intent("com.vellanex.videoediting.videoViewActivity_slab"));
        	                		else if(TextArrayforOuterHalfCircleLocal.get(view.getId()).equalsIgnoreCase("Quiz"))
        	                			cont.startActivity(new Intent("com.vellanex.videoediting.newQuiz_slab"));
        	                		else if(TextArrayforOuterHalfCircleLocal.get(view.getId()).equalsIgnoreCase("Tutorial")){
        	                			cont.startActivity(new Intent("com.vellanex.videoediting.tutorialActivity_slab"));	
        	                		}else if(TextArrayforOuterHalfCircleLocal.get(view.getId()).equalsIgnoreCase("FlashCard")){
        	                			cont.startActivity(new Intent("com.vellanex.videoediting.flashcard_slab"));

        	                		}
        	                		 
                 	        	}
        	                	HalfCircleOuterActivity.activity.finish();
					
                			}
                		}

					
                	
	                }
						else
						{
								 // Records this screen's name in the application object before
								 // opening MasterInAppClass; the host is finished, so it is not
								 // kept behind the purchase screen.
								 globalApp.setFromWhereSubscriptionCall("HalfCircleOuterActivity");
									cont.startActivity(new Intent(cont, MasterInAppClass.class));
									HalfCircleOuterActivity.activity.finish();
						
					}
					
	                } 
	            }
	        });   
	        
	        
	        
	        // With more than one item, the position equal to the item count is bound too: it is the
	        // completion slot after the items, so both lists hold count+1 entries.
	        Log.e("Tag", position+" "+ globalApp.getTagIdModule()+" "+globalApp.getTextArrayforOuterHalfCircle().size()+" "+TextArrayforOuterHalfCircleLocal+" "+
	        sharedPreferences.getBoolean("InnerCircleQuizDoneOrNot_"+(globalApp.getTagIdModule()+1)+"_"+userKey, false));
	        	// On tablets with a single item only position 0 is bound; any other position keeps
	        	// the layout's defaults and gets no id. With more items, positions 0 through the
	        	// count are bound, the last being the completion slot.
	        	if(globalApp.isTablet())
	        	{
	            if(globalApp.getLengthOfTextArrayforOuterHalfCircle()==1)
	            {
	                
	            	 if (position < globalApp.getLengthOfTextArrayforOuterHalfCircle()) {
	 	                currentView.setText(TextArrayforOuterHalfCircleLocal.get(position));
	 	                // onClick reads this id back as the item index, so replacing it with a
	 	                // generated view id would break the routing.
	 	                currentView.setId(position);      
	 					// getIdentifier returns 0 when no drawable in the package has that name.
	 					imageId = cont.getResources().getIdentifier(imagenamelocal.get(position), "drawable", cont.getPackageName());
	 					
	 					Bitmap setbitmap = BitmapFactory.decodeResource(cont.getResources(), imageId);
	 		            
	 					// Each done flag wraps the bitmap once more, adding 8 pixels per wrap. A
	 					// 100x100 image with video and quiz both done ends at 116x116 with two
	 					// rings.
	 					if(sharedPreferences.getBoolean("InnerCircleVideoDoneOrNot"+"_"+(position+1)+"_"+Global.appid+"_"+(globalApp.getTagIdModule()+1)+"_"+(position+1)+"_"+userKey, false)){
	 		            	
	 		            	setbitmap = getRoundedCornerBitmap(setbitmap, Color.parseColor("#9ebf16"));
	 		            	Log.e("", position+" ggg");
	 		            }
	 		           
	 		            if(sharedPreferences.getBoolean("InnerCircleQuizDoneOrNot"+"_"+Global.appid+"_"+(globalApp.getTagIdModule()+1)+"_"+(position+1)+"_"+userKey, false)){
	 		            		setbitmap = getRoundedCornerBitmap(setbitmap, Color.parseColor("#9ebf16"));
	 		                }
	 		            if(sharedPreferences.getBoolean("InnerCircleTutorialDoneOrNot"+"_"+Global.appid+"_"+(globalApp.getTagIdModule()+1)+"_"+(position+1)+"_"+userKey, false)){
	 		            		setbitmap = getRoundedCornerBitmap(setbitmap, Color.parseColor("#9ebf16"));
	 		                }
	 		            if(sharedPreferences.getBoolean("InnerCircleFlashcardDoneOrNot"+"_"+Global.appid+"_"+(globalApp.getTagIdModule()+1)+"_"+(position+1)+"_"+userKey, false)){
	 		            		setbitmap = getRoundedCornerBitmap(setbitmap, Color.parseColor("#9ebf16"));
	 		                }
	 		            
	 		                currentView.setBt(setbitmap);
	 	            }
	            }
	            else{
		            if (position <= globalApp.getLengthOfTextArrayforOuterHalfCircle()) {
		                currentView.setText(TextArrayforOuterHalfCircleLocal.get(position));
		                currentView.setId(position);      
						imageId = cont.getResources().getIdentifier(imagenamelocal.get(position), "drawable", cont.getPackageName());
						
						Bitmap setbitmap = BitmapFactory.decodeResource(cont.getResources(), imageId);
			            
						// The video key carries the item number twice, before the app id and after
						// the module; the quiz, tutorial and flashcard keys carry it only after.
						// With app id A, module index 1 and position 0, the quiz key is
						// InnerCircleQuizDoneOrNot_A_2_1_ followed by the user key. These strings
						// must match whatever writes the flags.
						if(sharedPreferences.getBoolean("InnerCircleVideoDoneOrNot"+"_"+(position+1)+"_"+Global.appid+"_"+(globalApp.getTagIdModule()+1)+"_"+(position+1)+"_"+userKey, false)){
			            	
			            	setbitmap = getRoundedCornerBitmap(setbitmap, Color.parseColor("#9ebf16"));
			            	Log.e("", position+" ggg");
			            }
			           
			            if(sharedPreferences.getBoolean("InnerCircleQuizDoneOrNot"+"_"+Global.appid+"_"+(globalApp.getTagIdModule()+1)+"_"+(position+1)+"_"+userKey, false)){
			            		setbitmap = getRoundedCornerBitmap(setbitmap, Color.parseColor("#9ebf16"));
			                }
			            if(sharedPreferences.getBoolean("InnerCircleTutorialDoneOrNot"+"_"+Global.appid+"_"+(globalApp.getTagIdModule()+1)+"_"+(position+1)+"_"+userKey, false)){
			            		setbitmap = getRoundedCornerBitmap(setbitmap, Color.parseColor("#9ebf16"));
			                }
			            if(sharedPreferences.getBoolean("InnerCircleFlashcardDoneOrNot"+"_"+Global.appid+"_"+(globalApp.getTagIdModule()+1)+"_"+(position+1)+"_"+userKey, false)){
			            		setbitmap = getRoundedCornerBitmap(setbitmap, Color.parseColor("#9ebf16"));
			                }
			            
			                currentView.setBt(setbitmap);
		            }
	            }
	        	}
	            else
	            {
	                if(globalApp.getLengthOfTextArrayforOuterHalfCircle()==1)
	                {
	    	            
	                	if (position < globalApp.getLengthOfTextArrayforOuterHalfCircle()) {
	                		
	    	                // On a phone with one item the label is fixed to Video and the image
	    	                // comes from a built name. Position 0 in module index 1 gives
	    	                // sub_task_1_2 on high-resolution phones and slab_sub_task_1_2
	    	                // otherwise.
	    	                currentView.setText("Video");
	    	                currentView.setId(position);  
	    	                int imageId;
	    	                if(globalApp.isSlabVaryWithHighResolution()){
	    	        			imageId = cont.getResources().getIdentifier("sub_task_"+(position+1)+"_"+(globalApp.getTagIdModule()+1), "drawable", cont.getPackageName());
	    	                }else{
	    	        			imageId = cont.getResources().getIdentifier("slab_sub_task_"+(position+1)+"_"+(globalApp.getTagIdModule()+1), "drawable", cont.getPackageName());
	    	                }
	    					Bitmap setbitmap = BitmapFactory.decodeResource(cont.getResources(), imageId);
	    		            
	    					// Here the ring needs both the video and quiz flags, and the keys omit
	    					// the app id, unlike the keys the other branches read.
	    					if(sharedPreferences.getBoolean("InnerCircleVideoDoneOrNot"+"_"+(globalApp.getTagIdModule()+1)+"_"+(position+1)+"_"+userKey, false) 
	    							&& sharedPreferences.getBoolean("InnerCircleQuizDoneOrNot"+"_"+(globalApp.getTagIdModule()+1)+"_"+(position+1)+"_"+userKey, false))
	    					{
	    		            	
	    		            	setbitmap = getRoundedCornerBitmap(setbitmap, Color.parseColor("#9ebf16"));
	    		            	
	    		            }
	    		                currentView.setBt(setbitmap);
	    	            }

	    	         
	    	            
	                }
	                else
			            if (position <= globalApp.getLengthOfTextArrayforOuterHalfCircle()) {
			                currentView.setText(TextArrayforOuterHalfCircleLocal.get(position));
			                currentView.setId(position);      
			                int imageId;
			                if(globalApp.isSlabVaryWithHighResolution()){
			        			// Both branches look up the item's image name with _slab appended,
			        			// so a name x resolves to the drawable x_slab.
			        			imageId = cont.getResources().getIdentifier(imagenamelocal.get(position)+"_slab", "drawable", cont.getPackageName());
			                }else{
			        			imageId = cont.getResources().getIdentifier(imagenamelocal.get(position)+"_slab", "drawable", cont.getPackageName());

			                }
							
							Bitmap setbitmap = BitmapFactory.decodeResource(cont.getResources(), imageId);
				            
							if(sharedPreferences.getBoolean("InnerCircleVideoDoneOrNot"+"_"+(position+1)+"_"+Global.appid+"_"+(globalApp.getTagIdModule()+1)+"_"+(position+1)+"_"+userKey, false)){
				            	
				            	setbitmap = getRoundedCornerBitmap(setbitmap, Color.parseColor("#9ebf16"));
				            	Log.e("", position+" ggg");
				            }
				           
				            if(sharedPreferences.getBoolean("InnerCircleQuizDoneOrNot"+"_"+Global.appid+"_"+(globalApp.getTagIdModule()+1)+"_"+(position+1)+"_"+userKey, false)){
				            		setbitmap = getRoundedCornerBitmap(setbitmap, Color.parseColor("#9ebf16"));
				                }
				            if(sharedPreferences.getBoolean("InnerCircleTutorialDoneOrNot"+"_"+Global.appid+"_"+(globalApp.getTagIdModule()+1)+"_"+(position+1)+"_"+userKey, false)){
				            		setbitmap = getRoundedCornerBitmap(setbitmap, Color.parseColor("#9ebf16"));
				                }
				            if(sharedPreferences.getBoolean("InnerCircleFlashcardDoneOrNot"+"_"+Global.appid+"_"+(globalApp.getTagIdModule()+1)+"_"+(position+1)+"_"+userKey, false)){
				            		setbitmap = getRoundedCornerBitmap(setbitmap, Color.parseColor("#9ebf16"));
				                }
				            
				                currentView.setBt(setbitmap);
			            }
	                
	            		        		
	            }

	        return currentView;
	    }
	    
	    /**
	     * Returns a new bitmap 8 pixels larger in each dimension. The source is cut to a centred
	     * circle, and a 6-pixel ring in the given color is drawn on the circle's edge. For a
	     * 100x60 source the result is 108x68, the radius is 30 and the centre is (54, 34).
	     */
	    public static Bitmap getRoundedCornerBitmap(Bitmap bitmap, int color) {
	        int width = bitmap.getWidth();
	        int height = bitmap.getHeight();
            // The radius comes from the smaller side, so a non-square image loses its longer ends.
            // In the 100x60 example, 20 pixels are cut from each horizontal end.
            int radius=Math.min(height/2, width/2);

	        int paddingx = 4;
	        int paddingy = 4;

	        // The 4-pixel margin on every side holds the outer half of the ring. A 6-pixel stroke
	        // is centred on the radius, so it reaches 3 pixels beyond it; in the example that is
	        // 34 ± 33, pixels 1 to 67 of 68.
	        Bitmap output = Bitmap.createBitmap(width + 8, height + 8,    
	                        Bitmap.Config.ARGB_8888);
	        Paint paint = new Paint();
	        paint.setAntiAlias(true);

	        Canvas canvas = new Canvas(output);
	        // Starts fully transparent so the corners outside the circle stay see-through.
	        canvas.drawARGB(0, 0, 0, 0);
	        paint.setStyle(Paint.Style.FILL);
	        canvas.drawCircle(width / 2 + paddingx, height / 2 + paddingy, radius, paint);

	        // With SRC_IN the source is drawn only where the filled circle already has pixels,
	        // which cuts it to the circle. The mode is then cleared so the ring is drawn normally.
	        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
	        canvas.drawBitmap(bitmap, paddingx, paddingy, paint);
	        paint.setXfermode(null);

	        // The ring reuses the same centre and radius as the mask, so it sits exactly on the
	        // cut edge.
	        paint.setStyle(Paint.Style.STROKE);
	        paint.setColor(color);
	        paint.setStrokeWidth(6);
	        canvas.drawCircle(width / 2 + paddingx, height / 2 + paddingy, radius, paint);

	        return output;
	    }
	    
	    /**
	     * Does nothing; taps reach the per-view click listener set in getView.
	     */
	    @Override
		public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

		}

		/**
		 * Does nothing; selection events have no effect on this adapter.
		 */
		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {

		}

		@Override
		public void onNothingSelected(AdapterView<?> arg0) {
		}
	}
