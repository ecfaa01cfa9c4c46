/*
 * Runs the settings screen, which does three jobs: it schedules or cancels an alarm broadcast to
 * AlarmReceiver, it sets the bundled aarti audio as the device ringtone, and it opens store,
 * share, feedback and policy links under an adaptive banner ad. onCreate wires every widget and
 * then restores the alarm hour, minute, on/off state and one-time/daily choice from the "Share"
 * preferences. The back key and the back button write those values again and return RESULT_OK with
 * extra "key4". The time picker and the alarm check box run the same scheduling steps on the
 * shared fields alarmHour, alarmMinute, currentHour and currentMinute, through one PendingIntent
 * with request code 19000. Setting the ringtone is a chain of permission steps that ends in
 * setAlarmRingtone, with results coming back through onRequestPermissionsResult and
 * onActivityResult.
 */
package brarera.laxmiaarti;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.res.AssetFileDescriptor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class settings extends Activity {
	
	/**
	 * Publisher search link in the store's market: scheme; the more-apps button and the two social
	 * buttons all open it.
	 */
	public static String publisherSearchUrl = "market://search?q=pub:\"Sample Publisher\"";
	
	/**
	 * Read from the "new_button_action" extra. A value of 1 makes onCreate click the find-name
	 * button at once, so findramnaam opens straight away.
	 */
	int newButtonAction = 0;
	private String appName = "Laxmi Aarti";
	
	
	/**
	 * Analytics handle; each logEvent call here puts the event name into its bundle as both key
	 * and value.
	 */
	private FirebaseAnalytics analytics;


	/**
	 * Preferences file "Share", assigned in onCreate after the listeners are built. Both back
	 * paths write to it, so they rely on onCreate having run.
	 */
	private SharedPreferences prefs;


	/**
	 * From the "AppStartByAlarm" extra; a value of 1 means a fired alarm opened the screen, and
	 * onCreate then unticks a one-time alarm.
	 */
	int startedByAlarm = 0;


	/**
	 * Alarm hour, 0 to 23, stored under key "username" with default 6 and set by the time picker.
	 */
	private int alarmHour ;


	/**
	 * Alarm minute, 0 to 59, stored under key "password" with default 0.
	 */
	private int alarmMinute ;


	/**
	 * Filled by the back button from alarmHour and currentHour; always between 1 and 24, with an
	 * equal hour giving 24.
	 */
	private int hourDifference;


	private int minuteDifference;


	/**
	 * These three values only seed the check box and radio buttons in onCreate; after that the
	 * live state is read from the widgets.
	 */
	private Boolean savedAlarmState;


	private Boolean savedOneTimeState;


	private Boolean savedDailyState;


	/**
	 * System hour captured each time an alarm is scheduled. It stays 0 in this instance until
	 * then, and both the next-occurrence choice and the back button's difference compare against
	 * it.
	 */
	private int currentHour;
	
	private int currentMinute;


	/**
	 * From the "app_use_counter_string" extra; it ends up in the feedback email subject.
	 */
	int useCounter = 0;//usage count

	

	/**
	 * Kept as the shown version in the update button when the package lookup fails.
	 */
	String versionName = "...";
	

	NotificationManager notificationManager;
	
	
	private settings activeInstance;
	
	
	
	
	Button ringtoneButton;
    private CheckBox alarmCheck;
    private Button pickTimeButton;
    private AlarmManager alarmManager;
    /**
     * Broadcast PendingIntent for AlarmReceiver with request code 19000. It is rebuilt on each
     * scheduling, and when cancelling it is looked up with FLAG_NO_CREATE if this instance has
     * none.
     */
    private PendingIntent alarmIntent;
    private TextView alarmTimeText;
	
	
	Button facebookButton;
	Button moreAppsButton;
	Button rateButton;
	Button backButton;
	Button feedbackButton;
	Button googlePlusButton;
	Button privacyButton;
	Button shareButton;
	Button shareWhatsappButton;
	Button adFreeButton;
	Button updateButton;
	Button findNameButton;
    CheckBox ringtoneCheck;

	
	/**
	 * Recipient of the feedback email; feedbackSubject is the start of its subject.
	 */
	String supportEmail = "feedback@apps.example";
	String feedbackSubject="Laxmi Aarti";
	String shareSubject="Laxmi Aarti-Android App";
	
	
	String appStoreUrl = "market://details?id=brarera.laxmiaarti";
	
	/**
	 * Title written into MediaStore for the copied file, and compared with the current default
	 * ringtone's title to decide the ringtone box's initial tick.
	 */
	String ringtoneFileName = "laxmiaarti.mp3";
	/**
	 * Resource URI of the raw audio that setAlarmRingtone copies to external storage.
	 */
	String ringtoneUri = "android.resource://brarera.laxmiaarti/raw/laxmiaarti";


	
	/**
	 * Each instance keeps itself as the Context for the dialog title and the content resolver.
	 */
	public settings() {
		super();
		activeInstance = this;
	}
	
	
	
	@Override
	public void onBackPressed() {
		// Writes the same six preferences as the back button but does not start MainActivity;
		// commit writes synchronously, so the values are stored before finish.
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt("username", alarmHour );
		editor.putInt("password", alarmMinute );
		editor.putBoolean("alarmstate", alarmCheck.isChecked());
		editor.putBoolean("Ringtonestatus", ringtoneCheck.isChecked());
		editor.putBoolean("alarmonetime_1", oneTimeRadio.isChecked());
		editor.putBoolean("alarmdaily_1", repeatRadio.isChecked());
		editor.commit();
		Intent i = new Intent();
		i.putExtra("key4", true);
		 
		setResult(RESULT_OK, i);
		finish();
	}
	
	

	RadioButton oneTimeRadio = null;
	RadioButton repeatRadio = null;
	private LinearLayout adContainer;
	private AdView adView;
	/**
	 * Fraction of the screen height given to the ad container; getAdSize turns it into adHeight in
	 * pixels.
	 */
	private float screenHeightRatio = .10f;
	private int adHeight;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings);

		// The completion callback is empty, and the ad request below is sent without waiting for
		// it.
		MobileAds.initialize(this, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus status) {
			}
		});

		// The AdView is built in code and added to the layout's container; the unit id is set
		// before loadAd because a request needs it.
		adContainer = findViewById(R.id.adView_container);
		adView = new AdView(this);
		adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		adContainer.addView(adView);
		adContainer.setGravity(Gravity.CENTER_VERTICAL);

		// loadAd calls getAdSize, which sets adHeight as a side effect, so this call must stay
		// before adHeight is copied into the container's height.
		loadAd();

		// Set the height of the ad container to be a percentage of the height of the
		// screen.
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) adContainer.getLayoutParams();
		layoutParams.height = adHeight;

		analytics = FirebaseAnalytics.getInstance(this);

		TextView time = (TextView) findViewById(R.id.timetext);
         alarmTimeText = (TextView) findViewById(R.id.displayTime);
         pickTimeButton = (Button) findViewById(R.id.pickTime);
         alarmCheck=(CheckBox) findViewById(R.id.check_Alarm);
        
        RelativeLayout alarmPanel = (RelativeLayout) findViewById(R.id.alarm_layout);
        Button alarmButton = (Button) findViewById(R.id.button_Alarm);
        
        ringtoneButton = (Button) findViewById(R.id.button_Ringtone);
        
        TextView alarmdetailText = (TextView) findViewById(R.id.alarmdetailtext);
        
        // The picker stores the chosen time in alarmHour and alarmMinute. It schedules only when
        // the alarm box is already ticked; otherwise the time is kept for the next tick or for
        // saving on back.
        pickTimeButton.setOnClickListener(new View.OnClickListener()
        {
			@Override
            public void onClick(View v) {
            	
            	// Built at 12:00 in 12-hour mode, then moved to the saved alarm time by updateTime
            	// below.
            	final TimePickerDialog timePickerDialog = new TimePickerDialog(settings.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute)
                    {
                        // Once the time has been selected, set up the time variables
                        alarmHour = hourOfDay;
                        alarmMinute = minute;
                        if(alarmCheck.isChecked())
                        {
                       	 updateAlarmText();
                         // The text uses the freshly formatted time, for example "Alarm Enabled @
                         // 06:05".
                         Toast toast = Toast.makeText(getApplicationContext(), "Alarm Enabled"+" @ "+alarmTimeText.getText(), Toast.LENGTH_SHORT);
                         toast.setGravity(Gravity.CENTER, 0, -100);
                         toast.show();
                        
                       /*************get current time from system********************/
                         
                         Calendar c = Calendar.getInstance();
 						currentHour = c.get(Calendar.HOUR_OF_DAY);
 						currentMinute = c.get(Calendar.MINUTE);
 				        
 				       updateAlarmText();
 					
 						  
                        // The request code 19000 matches the one used when cancelling, so
                        // rescheduling acts on the same PendingIntent.
                        Intent alarmReceiverIntent = new Intent(settings.this, AlarmReceiver.class);
    					alarmReceiverIntent.putExtra("alarm_message", "O'Doyle Rules!");
    					// From Android S a PendingIntent must state its mutability, so
    					// FLAG_IMMUTABLE is added there; FLAG_UPDATE_CURRENT replaces the extras
    					// of an existing one.
    					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
    						// FLAG_IMMUTABLE or FLAG_MUTABLE
    						alarmIntent = PendingIntent.getBroadcast(getBaseContext(), 19000, alarmReceiverIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    					}else{
    						alarmIntent = PendingIntent.getBroadcast(getBaseContext(), 19000, alarmReceiverIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    					}

						alarmManager = (AlarmManager)getSystemService(ALARM_SERVICE);
						
// A one-time alarm uses AlarmManager.set, which fires once.
if (oneTimeRadio.isChecked())
{
            // Calendar is lenient, so HOUR_OF_DAY alarmHour+24 rolls over to that hour tomorrow.
            // At 14:30, an alarm of 06:00 gives hour 30, which is tomorrow 06:00. An alarm of
            // 14:30 also goes to tomorrow, while 14:45 and 18:00 stay today. The four branches
            // cover every hour and minute pair.
            Calendar calendar = Calendar.getInstance();

                // schedule for tomorrow when the chosen time has already passed today
            	if (alarmHour - currentHour < 0)
            		
            	{
                calendar.set(Calendar.HOUR_OF_DAY, alarmHour+24);
            		
            	}
            	else
            	if (alarmHour - currentHour==0&&alarmMinute - currentMinute<=0)
            	
            	{
                    calendar.set(Calendar.HOUR_OF_DAY, alarmHour+24);
                		
            	}
            
            	else
            		
            		if (alarmHour - currentHour==0&&alarmMinute - currentMinute>0)
             		{
                    calendar.set(Calendar.HOUR_OF_DAY, alarmHour);
                    		
            	}    
                	else
if (alarmHour - currentHour>0)
{ 	calendar.set(Calendar.HOUR_OF_DAY, alarmHour);

}

    					
    					// Seconds are zeroed so the alarm fires at the start of the chosen minute.
    					calendar.set(Calendar.MINUTE, alarmMinute);
    					calendar.set(Calendar.SECOND, 0);
    				
    					// Cancelling by the same PendingIntent removes any earlier alarm on it
    					// before the new one is set.
    					if (alarmManager!= null)
    						{alarmManager.cancel(alarmIntent);
    						
    						}
    					alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), alarmIntent);
    					
                        }  
// A daily alarm takes the same next-occurrence choice and then uses setRepeating with
// INTERVAL_DAY, so the first firing is at that time and each later one follows a day apart.
if (repeatRadio.isChecked())
{
    Calendar calendar = Calendar.getInstance();

       
    
    if (alarmHour - currentHour < 0)
		
	{
    calendar.set(Calendar.HOUR_OF_DAY, alarmHour+24);
		
	}
	else
	if (alarmHour - currentHour==0&&alarmMinute - currentMinute<=0)
	
	{
        calendar.set(Calendar.HOUR_OF_DAY, alarmHour+24);
    		
	}

	else
		
		if (alarmHour - currentHour==0&&alarmMinute - currentMinute>0)
 		{
        calendar.set(Calendar.HOUR_OF_DAY, alarmHour);
        		
	}    
    	else
if (alarmHour - currentHour>0)
{ 	calendar.set(Calendar.HOUR_OF_DAY, alarmHour);

}

    					
    					calendar.set(Calendar.MINUTE, alarmMinute);
    					calendar.set(Calendar.SECOND, 0);
    				
    					
    					if (alarmManager!= null)
    						{alarmManager.cancel(alarmIntent);
    						
    						}

    					/*******Repeat daily specified time AlarmManager.INTERVAL_DAY*************/
    					alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),AlarmManager.INTERVAL_DAY, alarmIntent);
                }     
    					}
                        // Refreshes the shown time whether or not anything was scheduled, so a
                        // picked time appears even with the box unticked.
                        updateAlarmText();
                        if (alarmCheck.isChecked())
			            {
			            	
			           	 
			           	
			            }
			            else
			            {

			            	noOp();
			            	
			            	
			            }
                        
                    }
                        
                    
                
                }, 12, 0, false);
                
            	// Moves the dialog to the current alarm time, 6:00 on a first run with default
            	// preferences, instead of 12:00.
            	timePickerDialog.updateTime(alarmHour, alarmMinute);
            	// Dialog buttons exist only once the dialog is shown, so their minimum width is
            	// changed in the show listener.
            	timePickerDialog.setOnShowListener(new DialogInterface.OnShowListener()
            	{
             @Override
            	public void onShow(DialogInterface dialog) {
            		final int MIN_BUTTON_WIDTH = 1;
            	  	timePickerDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setMinWidth(MIN_BUTTON_WIDTH);
            		timePickerDialog.getButton(DialogInterface.BUTTON_POSITIVE).setMinWidth(MIN_BUTTON_WIDTH);
            		}
            	  });


            	// A black title bar with white centred text replaces the dialog's default title.
            	TextView title = new TextView(activeInstance);
            	title.setText("Set Alarm Time");
            	title.setBackgroundColor(Color.BLACK);
            	title.setPadding(10, 20, 10, 20);
            	title.setGravity(Gravity.CENTER);
            	title.setTextColor(Color.WHITE);
            	title.setTextSize(25);

            	timePickerDialog.setCustomTitle(title);
                timePickerDialog.show();
            }
        });
        
        
        
        
        
        
        // Each of the three extras falls back to 0 when absent.
        Bundle extras = getIntent().getExtras();
		if (extras != null) {
			startedByAlarm = extras.getInt("AppStartByAlarm", 0);
	
		   
			useCounter = extras.getInt("app_use_counter_string", 0);
			

		   
			newButtonAction = extras.getInt("new_button_action", 0);
			
		}
		
		RadioGroup alarmTypeGroup = (RadioGroup) findViewById(R.id.radiobutton);		
		
		
	 
	    
		   // The radio listeners only log analytics. The alarm type is read from the radio buttons
		   // at scheduling time, so switching type does not reschedule an alarm that is already
		   // set.
		   View.OnClickListener oneTimeListener = new View.OnClickListener() {
		    @Override
		    public void onClick(View v) {
		    	 Bundle params1 = new Bundle();
				   params1.putString("Alarm_onetime", "Alarm_onetime");
				   analytics.logEvent("Alarm_onetime", params1);
		        // Perform action on click
				
		    }
		};

		View.OnClickListener dailyListener = new View.OnClickListener() {
		    @Override
		    public void onClick(View v) {
		    	Bundle params1 = new Bundle();
				   params1.putString("Alarm_repeatdaily", "Alarm_repeatdaily");
				   analytics.logEvent("Alarm_repeatdaily", params1);
		        // Perform action on click
				
				
		    }
		};

		
		oneTimeRadio = (RadioButton) findViewById(R.id.radioonetime);
		oneTimeRadio.setOnClickListener(oneTimeListener);			
		 
		    
		repeatRadio = (RadioButton) findViewById(R.id.radiorepeat);
		repeatRadio.setOnClickListener(dailyListener);			
		
		
        // On Android 13 and later the first tick only asks for the notification permission and
        // unticks the box. The user must tick again after granting it, as the request-code-3 toast
        // prompts.
        alarmCheck.setOnClickListener(new View.OnClickListener()
        {

			
            public void onClick(View v) {

                boolean on;
                on = ensureNotificationPermission();
                if (alarmCheck.isChecked()&& on) {
                	Bundle params = new Bundle();
    				params.putString("Alarm_set", "Alarm_set");
    				analytics.logEvent("Alarm_set", params);
                	updateAlarmText();
                    Toast toast = Toast.makeText(getApplicationContext(), "Alarm Enabled"+" @ "+alarmTimeText.getText(), Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, -100);
                    toast.show();
                    
                    
                    /*************get current time from system********************/
                    
                    Calendar c = Calendar.getInstance();
					currentHour = c.get(Calendar.HOUR_OF_DAY);
					currentMinute = c.get(Calendar.MINUTE);
			        
			       updateAlarmText();
				
					  
                    // Same steps as in the time picker, applied to the stored alarmHour and
                    // alarmMinute.
                    Intent alarmReceiverIntent = new Intent(settings.this, AlarmReceiver.class);
					alarmReceiverIntent.putExtra("alarm_message", "O'Doyle Rules!");
	                 if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
						 // FLAG_IMMUTABLE or FLAG_MUTABLE
						 alarmIntent = PendingIntent.getBroadcast(getBaseContext(), 19000, alarmReceiverIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
					 }else{
						 alarmIntent = PendingIntent.getBroadcast(getBaseContext(), 19000, alarmReceiverIntent, PendingIntent.FLAG_UPDATE_CURRENT);
					 }

					alarmManager = (AlarmManager)getSystemService(ALARM_SERVICE);
					
// Same next-occurrence choice as the picker's one-time branch; for example, at 09:10 an alarm of
// 09:05 lands tomorrow.
if (oneTimeRadio.isChecked())
{
        Calendar calendar = Calendar.getInstance();

            // schedule for tomorrow when the chosen time has already passed today
        	if (alarmHour - currentHour < 0)
        		
        	{
            calendar.set(Calendar.HOUR_OF_DAY, alarmHour+24);
        		
        	}
        	else
        	if (alarmHour - currentHour==0&&alarmMinute - currentMinute<=0)
        	
        	{
                calendar.set(Calendar.HOUR_OF_DAY, alarmHour+24);
                		
        	}
        
        	else
        		
        		if (alarmHour - currentHour==0&&alarmMinute - currentMinute>0)
         		{
                calendar.set(Calendar.HOUR_OF_DAY, alarmHour);
                		
        	}    
            	else
if (alarmHour - currentHour>0)
{ 	calendar.set(Calendar.HOUR_OF_DAY, alarmHour);

}

					
					calendar.set(Calendar.MINUTE, alarmMinute);
					calendar.set(Calendar.SECOND, 0);
				
					if (alarmManager!= null)
						{alarmManager.cancel(alarmIntent);
						
						}
					alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), alarmIntent);
					
                    }  
if (repeatRadio.isChecked())
{
Calendar calendar = Calendar.getInstance();

   
    if (alarmHour - currentHour < 0)
		
	{
    calendar.set(Calendar.HOUR_OF_DAY, alarmHour+24);
		
	}
	else
	if (alarmHour - currentHour==0&&alarmMinute - currentMinute<=0)
	
	{
        calendar.set(Calendar.HOUR_OF_DAY, alarmHour+24);
    		
	}

	else
		
		if (alarmHour - currentHour==0&&alarmMinute - currentMinute>0)
 		{
        calendar.set(Calendar.HOUR_OF_DAY, alarmHour);
        		
	}    
    	else
if (alarmHour - currentHour>0)
{ 	calendar.set(Calendar.HOUR_OF_DAY, alarmHour);

}

					
					calendar.set(Calendar.MINUTE, alarmMinute);
					calendar.set(Calendar.SECOND, 0);
				
					
					if (alarmManager!= null)
						{alarmManager.cancel(alarmIntent);
						
						}

					/*******Repeat daily specified time AlarmManager.INTERVAL_DAY*************/
					alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),AlarmManager.INTERVAL_DAY, alarmIntent);
            }     
					}
                else {
    
                	
                	// Reached both when the user unticks and when the notification permission is
                	// missing. An alarm saved by an earlier instance is found by its request code.
                	alarmCheck.setChecked(false);
                	// Intent equality ignores extras, so a bare intent to AlarmReceiver with code
                	// 19000 matches the one scheduled with the message extra. FLAG_NO_CREATE
                	// yields null when no such PendingIntent exists, and then nothing is
                	// cancelled.
                	if(alarmIntent == null){
                		alarmIntent = PendingIntent.getBroadcast(getBaseContext(), 19000, new Intent(settings.this, AlarmReceiver.class),
                				PendingIntent.FLAG_NO_CREATE | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE : 0));
                		alarmManager = (AlarmManager)getSystemService(ALARM_SERVICE);
                	}
                	if(alarmIntent != null){

                        // Cancels both the alarm and the PendingIntent itself, so a later
                        // FLAG_NO_CREATE lookup finds nothing.
                        alarmManager.cancel(alarmIntent);
                        alarmIntent.cancel();

                    }
                }
            }
        });
        
        Calendar calendar = Calendar.getInstance();

        
	    	// Preferences are read after all listeners exist. setChecked does not fire the click
	    	// listeners, so restoring the state neither schedules nor cancels an alarm.
	    	prefs = settings.this.getSharedPreferences(
				      "Share", Context.MODE_PRIVATE); 
    		 alarmHour = prefs.getInt("username", 6);
	         
	         alarmMinute = prefs.getInt("password", 0);
	    	
			  savedAlarmState = prefs.getBoolean("alarmstate", false);
			  
			  savedOneTimeState = prefs.getBoolean("alarmonetime_1", true);
			  
			  savedDailyState = prefs.getBoolean("alarmdaily_1", false);
			  
			  oneTimeRadio.setChecked(savedOneTimeState);
			  
			  repeatRadio.setChecked(savedDailyState);
			  
			  alarmCheck.setChecked(savedAlarmState);
			  
			  updateAlarmText();
			
			        // a one-time alarm has fired, so it is no longer pending
			        if(startedByAlarm==1&&oneTimeRadio.isChecked())
			        {
		
			        	// Only the box changes here; the unticked state reaches preferences when
			        	// the user leaves through a back path.
			        	alarmCheck.setChecked(false);
			        }
			
        if (alarmCheck.isChecked())
        {
       	 
       	
      }      
      else
      {
 		
  		
		}
        
								
  
	    
	    backButton = (Button) findViewById(R.id.back_bttn);
	 	

		

		// Starts MainActivity, saves the same six preferences as onBackPressed, and then returns
		// RESULT_OK with "key4".
		backButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
		   public void onClick(View v)
		{	Intent intent = new Intent(settings.this, MainActivity.class);
			startActivity(intent);
			SharedPreferences.Editor editor = prefs.edit();
			editor.putInt("username", alarmHour );
			editor.putInt("password", alarmMinute );
			editor.putBoolean("alarmstate", alarmCheck.isChecked());
			editor.putBoolean("Ringtonestatus", ringtoneCheck.isChecked());
			editor.putBoolean("alarmonetime_1", oneTimeRadio.isChecked());
			editor.putBoolean("alarmdaily_1", repeatRadio.isChecked());
			editor.commit();
			
			
			// For example, an alarm at 6 with a captured hour of 14 gives (6+24)-14 = 16. An equal
			// hour gives 24.
			if (alarmHour-currentHour>0)
			{
				hourDifference = alarmHour-currentHour;
				
			}
			else
				hourDifference = (alarmHour+24)-currentHour;
			
			
			// Can be negative; for example, alarm 6:00 at 14:30 gives -30.
			minuteDifference = alarmMinute-currentMinute;

		            
					
			Intent i = new Intent();
			i.putExtra("key4", true);
			 
			setResult(RESULT_OK, i);
			finish();
		  
		   }
		});
		   
		
		
		   findNameButton = (Button) findViewById(R.id.button_find_name);
		   findNameButton.setOnClickListener(new View.OnClickListener() {
		    @Override
		    public void onClick(View v) {
		    	
		    	openFindName();
		        
		    }
		});
		 
		 
		   
		   // performClick runs the listener set just above, so this must stay after it.
		   if (newButtonAction==1) 
		   {
			   findNameButton.performClick();
			   
		   }
		   

		   privacyButton = (Button) findViewById(R.id.button_privacypolicy);
		   privacyButton.setOnClickListener(new View.OnClickListener() {
			   @Override
			   public void onClick(View v) {
				   openPrivacyPolicy();

					}
				});



		
		// The three social and more-apps buttons all open the same publisher search link.
		facebookButton = (Button) findViewById(R.id.button_Facebook);
		facebookButton.setOnClickListener(new View.OnClickListener() {
		    @Override
		    public void onClick(View v) {
		    	openFacebook();
		    }
		});

		 
		    
		googlePlusButton = (Button) findViewById(R.id.button_Googleplus);
		googlePlusButton.setOnClickListener(new View.OnClickListener() {
		    @Override
		    public void onClick(View v) {
		    	openGooglePlus();
		    }
		});
			    
		feedbackButton = (Button) findViewById(R.id.button_Feedback);
		feedbackButton.setOnClickListener(new View.OnClickListener() {
		    @Override
		    public void onClick(View v) {
		    	sendFeedbackEmail();
		    }
		});

		   
		moreAppsButton = (Button) findViewById(R.id.button_More);
		moreAppsButton.setOnClickListener(new View.OnClickListener() {
		    @Override
		    public void onClick(View v) {
		    	openMoreApps();
		        
		    }
		});

		
		rateButton = (Button) findViewById(R.id.button_Rate);
		rateButton.setOnClickListener(new View.OnClickListener() {
		    @Override
		    public void onClick(View v) {
		    	openRatePage();
		        
		    }
		});

		 


		shareButton = (Button) findViewById(R.id.button_Share);
		shareButton.setOnClickListener(new View.OnClickListener() {
		    @Override
		    public void onClick(View v) {
		    	shareApp();
		        
		    }
		});

		
		// The analytics event is logged after shareOnWhatsapp returns, whether or not the app was
		// found.
		shareWhatsappButton = (Button) findViewById(R.id.button_Share_whatsapp);
		shareWhatsappButton.setOnClickListener(new View.OnClickListener() {
		    @Override
		    public void onClick(View v) {
		    	shareOnWhatsapp();
		    	
		    	Bundle params = new Bundle();
				params.putString("Whatsapp_settings", "Whatsapp_settings");
				analytics.logEvent("Whatsapp_settings", params);
		        
		    }
		});


		updateButton = (Button) findViewById(R.id.button_update);
		updateButton.setOnClickListener(new View.OnClickListener() {
		    @Override
		    public void onClick(View v) {
		    	openUpdatePage();
		    }
		});

		 
		    
		adFreeButton = (Button) findViewById(R.id.button_Adfree);
		adFreeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onAdFreeClicked();
			}
		});


		// Ticked at start only when the default ringtone's title equals ringtoneFileName and the
		// ringer is not in vibrate mode. Unticking sets vibrate mode, so the box shows unticked on
		// the next open even though the ringtone file stays.
		ringtoneCheck = (CheckBox) findViewById(R.id.check_ringtone);
		AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

		if(getCurrentRingtoneTitle().equals(ringtoneFileName) && !(audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE))
		{
			ringtoneCheck.setChecked(true);
		}
		else
		{
			ringtoneCheck.setChecked(false);
		}

		notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

		// Ticking starts the permission chain that ends in setAlarmRingtone, which re-ticks the
		// box on success. With Do Not Disturb on (an interruption filter other than ALL), the
		// ringer is left alone and the box is reset. Unticking does not restore the former
		// ringtone; it only switches the ringer to vibrate.
		ringtoneCheck.setOnClickListener(new View.OnClickListener() {
			@Override
			
			
			public void onClick(View v) {

				boolean checked = ringtoneCheck.isChecked();
				if (checked)
				{
					showRingtoneWaitToast();
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
						// Do something for marshmallow and above versions
						int filterCurrent = notificationManager.getCurrentInterruptionFilter();
						if (filterCurrent == NotificationManager.INTERRUPTION_FILTER_ALL) {
							// Below Android Q the copy needs WRITE_EXTERNAL_STORAGE first; from Q
							// on only the write-settings step is asked for.
							if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.Q ) {
								ensureStoragePermission();
							} else {
								requestWriteSettings(settings.this);
							}
						}
						else {
							showDoNotDisturbToast();
							ringtoneCheck.setChecked(false);
						}
					} else {
						// do something for phones running an SDK before marshmallow
						requestWriteSettings(settings.this);
					}
				}
				else
				{
					if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
						// do something for phones running an SDK before marshmallow
						setRingerVibrate();
					} else {
						// Do something for marshmallow and above versions
						int filterCurrent = notificationManager.getCurrentInterruptionFilter();
						if (filterCurrent == NotificationManager.INTERRUPTION_FILTER_ALL) {
							setRingerVibrate();
						}
						else {
							showDoNotDisturbToast();
							ringtoneCheck.setChecked(true);
						}
					}


				}

			}
		});
		
		ringtoneButton.setText("Ringtone :\n\nSet the aarti as ringtone.\n(System may take little longer time to set ringtone)", TextView.BufferType.SPANNABLE);
		ringtoneButton.append("            ");
		Spannable ringtoneText = (Spannable) ringtoneButton.getText();

	
		// Bold covers "Ringtone :" (0 to 10), and 10 to 94 is shrunk to 0.8 and coloured black.
		// The text is 91 characters, so the appended spaces keep end 94 inside the string; setSpan
		// throws when an end passes the length.
		ringtoneText.setSpan(new RelativeSizeSpan(0.8f),10, 94, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		ringtoneText.setSpan(new ForegroundColorSpan(Color.rgb(0,0,0)), 10, 94, 0);
		ringtoneText.setSpan(new StyleSpan(Typeface.BOLD), 0, 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		
		
		adFreeButton.setText("Ads free :\n\nGet the ads free/ donate version of this app on Google play to motivate the developer team", TextView.BufferType.SPANNABLE);
		adFreeButton.append("                   ");
		Spannable adFreeText = (Spannable) adFreeButton.getText();

	
		// "Ads free :" and its two newlines fill 0 to 12. The message is 102 characters, so end
		// 115 lands in the appended padding.
		adFreeText.setSpan(new RelativeSizeSpan(0.8f),12, 115, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		adFreeText.setSpan(new ForegroundColorSpan(Color.rgb(0,0,0)), 12, 115, 0);
		adFreeText.setSpan(new StyleSpan(Typeface.BOLD), 0, 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);	
		

	 PackageInfo pinfo;
		try {
			// Flags 0 fetches only basic package data, which includes versionName.
			pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
			versionName = pinfo.versionName;
		} catch (NameNotFoundException e) {
			e.printStackTrace();
			
		}

		updateButton.setText("Check for update :    installed ver.- " + versionName + "\n\nCheck for update on Google play & get the latest version.  " , TextView.BufferType.SPANNABLE);
		updateButton.append("                   ");
		Spannable updateText = (Spannable) updateButton.getText();

		updateText.setSpan(new RelativeSizeSpan(0.8f), 18, 99, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		updateText.setSpan(new ForegroundColorSpan(Color.rgb(0, 0, 0)), 18, 99, 0);
		// 0 to 18 is exactly "Check for update :".
		updateText.setSpan(new StyleSpan(Typeface.BOLD), 0, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
	 
	 }
	
	
	@TargetApi(Build.VERSION_CODES.M)
	private void ensureStoragePermission()
	{
		// The result arrives in onRequestPermissionsResult under request code 1. Meanwhile the box
		// is unticked, and setAlarmRingtone ticks it again on success.
		if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
				!= PackageManager.PERMISSION_GRANTED) {
			// Permission is not granted
			requestPermissions( new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},1);
			ringtoneCheck.setChecked(false);

		}
		else
		{
			requestWriteSettings(settings.this);
		}

	}

	private void loadAd()
	{

		// getAdSize must run before loadAd because the AdView needs its size set before the first
		// request.
		AdRequest adRequest = new AdRequest.Builder().build();

		AdSize adSize = getAdSize();

		adView.setAdSize(adSize);
		adView.loadAd(adRequest);
	}

	private AdSize getAdSize() {

		Display display = getWindowManager().getDefaultDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics();
		display.getMetrics(outMetrics);

		float widthPixels = outMetrics.widthPixels;
		float density = outMetrics.density;

		// For example, 1080 px wide at density 3.0 gives 360 dp, the width the anchored adaptive
		// banner is sized for.
		int adWidth = (int) (widthPixels / density);

		float height = outMetrics.heightPixels;

		// For example, 2400 px of screen height gives a 240 px container.
		adHeight = (int) (screenHeightRatio * height);




		return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
	}

	// The ads free button currently does nothing.
	private void onAdFreeClicked() {
	}

	void showRingtoneSetToast()
	{

           // Shows "Laxmi Aarti set as Ringtone", built from appName.
           Toast toast = Toast.makeText(this, appName+" set as Ringtone", Toast.LENGTH_SHORT);
           toast.setGravity(Gravity.CENTER, 0, -150);
           toast.show();

	}
	void showRingtoneWaitToast()
	{

		Toast toast = Toast.makeText(this, "Please wait, Setting Ringtone", Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, -150);
		toast.show();
	}
	@Override
	@SuppressLint("NewApi")
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Access from the write-settings screen is judged by canWrite, not resultCode. Only
		// request code 2 with access granted sets the ringtone; any other result unticks the box
		// and shows the toast.
		if (requestCode == 2 && Settings.System.canWrite(this)) {
			setAlarmRingtone();
		}
		else
		{
			ringtoneCheck.setChecked(false);

			Toast.makeText(this, "Permission not granted, Ringtone not set", Toast.LENGTH_SHORT).show();
		}

	}
	public boolean ensureNotificationPermission()
	{
		// POST_NOTIFICATIONS is a runtime permission only from Android 13; below that the method
		// always returns true.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
		{
			if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
					== PackageManager.PERMISSION_GRANTED) {
				return true;
			}
			else {
				// You can directly ask for the permission.
				ActivityCompat.requestPermissions(this, new String[]{ Manifest.permission.POST_NOTIFICATIONS }, 3);

				Toast.makeText(this, "Please grant notification permission", Toast.LENGTH_SHORT).show();
				return false;
			}
		}
		return true;
	}
	


	
	/**
	 * From Android M write access is granted on a system settings screen, and its outcome comes
	 * back through onActivityResult with code 2. Below M, the permission request's outcome comes
	 * back through onRequestPermissionsResult case 2.
	 */
	public void requestWriteSettings(Activity activity)
	{
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			// Do something for marshmallow and above versions
			if (Settings.System.canWrite(activity)) {
				setAlarmRingtone();

			}  else {
				Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
				intent.setData(Uri.parse("package:" + activity.getPackageName()));
				activity.startActivityForResult(intent, 2);
			}


		} else {
			// do something for phones running an SDK before marshmallow
			if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_SETTINGS)
					== PackageManager.PERMISSION_GRANTED) {

				setAlarmRingtone();
			}
			else
			{

				ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_SETTINGS},2);
			}
		}

	}

	private void openPrivacyPolicy(){
		Intent browser = new Intent(Intent.ACTION_VIEW, Uri.parse("https://policy.example/privacy/"));
		startActivity(browser);
	}

	public void openFindName() {
		startActivity(new Intent(this, findramnaam.class));

		Bundle bundle = new Bundle();
		bundle.putString("Find_Name_started", "Find_Name_started");
		analytics.logEvent("Find_Name_started", bundle);


}
	
	
	/**
	 * Copies the raw audio to Download/brarera/laxmiaarti.mp3 on external storage, describes it in
	 * ContentValues, and makes it the default ringtone. It ticks the ringtone box and toasts on
	 * success.
	 */
	private void setAlarmRingtone(){
	
		Bundle bundle = new Bundle();
		bundle.putString("Ringtone_set", "Ringtone_set");
		analytics.logEvent("Ringtone_set", bundle);

		final AudioManager am = (AudioManager) getSystemService(AUDIO_SERVICE);

		// Puts the ringer in normal mode so the new ringtone is audible, undoing a vibrate set by
		// unticking.
		am.setRingerMode(AudioManager.RINGER_MODE_NORMAL);

		//create file with name in sdcard
		File ringtoneFile = new File(Environment.getExternalStorageDirectory() + "/Download/brarera", "laxmiaarti.mp3");
		
		// Results of mkdirs and createNewFile are not checked; a failure shows up when the
		// FileOutputStream below is opened.
		if (!ringtoneFile.getParentFile().exists())
			ringtoneFile.getParentFile().mkdirs();
		
		if (!ringtoneFile.exists()) 
		{
			try 
			{
				ringtoneFile.createNewFile();
			} 
				catch (IOException e) 
				{
				e.printStackTrace();
			}
		}

		
		Uri ringUri = Uri.parse(ringtoneUri);
		ContentResolver cr=activeInstance.getContentResolver();


		AssetFileDescriptor fd = null;
		try
		{
			// A FileNotFoundException is swallowed here, leaving fd null.
			fd = cr.openAssetFileDescriptor(ringUri, "r");
		}
		catch(FileNotFoundException e)
		{

		}
		try 
		    {
		        byte[] buffer = new byte[1024];
		        // try-with-resources closes the output, the input and the descriptor in reverse
		        // order, even when copying fails.
		        try (AssetFileDescriptor openFd = fd;
		             InputStream inputStream = openFd.createInputStream();
		             FileOutputStream fOut = new FileOutputStream(ringtoneFile)) {

		            int length = 0;

		            // Copies in 1024-byte chunks; read returns -1 at the end, and a short last
		            // read writes only length bytes.
		            while ((length = inputStream.read(buffer)) != -1) //copy to stream
		            {
		                fOut.write(buffer, 0, length);
		             }

		        }
		    }
		catch(IOException ioe) {
		        ioe.printStackTrace();
		        // Nothing usable was written, so no ringtone is set.
		        ringtoneCheck.setChecked(false);
		        Toast.makeText(this, "Ringtone feature is not working, Please grant permissions", Toast.LENGTH_SHORT).show();
		        return;
		    }

// Set a title for your ringtone
		ContentValues content = new ContentValues();
		content.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mpeg");
		// Size is taken from the file after the copy.
		content.put(MediaStore.MediaColumns.SIZE, ringtoneFile.length());

		// The title is the file name, which onCreate's ringtone check compares with.
		content.put(MediaStore.Audio.Media.ARTIST, getString(R.string.app_name)); //singer
		content.put(MediaStore.Audio.Media.TITLE, ringtoneFileName); //song name
		content.put(MediaStore.Audio.Media.IS_RINGTONE, true);
		content.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
		content.put(MediaStore.Audio.Media.IS_ALARM, false);
		content.put(MediaStore.Audio.Media.IS_MUSIC, false);
		
		// From Android Q the default ringtone is pointed at the file's URI directly, without a
		// MediaStore entry. Below Q an existing MediaStore row for the same path is deleted first
		// so insert does not leave a duplicate.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			Uri newUri = Uri.fromFile(ringtoneFile);

			RingtoneManager.setActualDefaultRingtoneUri(getBaseContext(), RingtoneManager.TYPE_RINGTONE, newUri);

			ringtoneCheck.setChecked(true);

			showRingtoneSetToast();
		}
		else
			{
			try {


				content.put(MediaStore.MediaColumns.DATA, ringtoneFile.getAbsolutePath());

				Uri uri = MediaStore.Audio.Media.getContentUriForPath(ringtoneFile.getAbsolutePath());

				// Removes an existing row whose DATA column equals the file path, with the path
				// quoted inside the where clause.
				getContentResolver().delete(uri, MediaStore.MediaColumns.DATA + "=\"" + ringtoneFile.getAbsolutePath() + "\"", null);


				// insert returns the new row's content URI, which becomes the default ringtone.
				Uri newUri = cr.insert(uri, content);

				RingtoneManager.setActualDefaultRingtoneUri(getBaseContext(), RingtoneManager.TYPE_RINGTONE, newUri);

				ringtoneCheck.setChecked(true);

				showRingtoneSetToast();
			}
				catch (Throwable e){
					// On any failure the box keeps the state it had, and the error is logged to
					// analytics.
					Toast.makeText(this, "Ringtone feature is not working, Please grant permissions", Toast.LENGTH_SHORT).show();
					Bundle errorBundle = new Bundle();
					errorBundle.putString("Ringtone_error", "Ringtone_error");
					analytics.logEvent("Ringtone_error", errorBundle);
				}
		}
	}


	private void shareOnWhatsapp() {
		Intent sendIntent = new Intent();
		PackageManager pm = this.getPackageManager();


		try {

			sendIntent.setAction(Intent.ACTION_SEND);
			sendIntent.setType("text/plain");

			// getPackageInfo throws NameNotFoundException when com.whatsapp is not installed,
			// jumping to the toast before any activity starts. setPackage then limits the share to
			// that package.
			pm.getPackageInfo("com.whatsapp", PackageManager.GET_META_DATA);
			sendIntent.setPackage("com.whatsapp");

			sendIntent.putExtra(Intent.EXTRA_TEXT, "Hi, Try the best Laxmi aarti app available on Google play store, I am loving it and I am sure you will like it too. Install app from                               https://play.google.com/store/apps/details?id=brarera.laxmiaarti");

			startActivity(Intent.createChooser(sendIntent, "Share with"));

		} catch (PackageManager.NameNotFoundException e) {

			Toast.makeText(this, "WhatsApp not Installed",
					Toast.LENGTH_SHORT).show();

		}
	}





	private void showDoNotDisturbToast()
	{

		Toast toast = Toast.makeText(this, "Turn off Do Not Disturb Mode to change Ringtone", Toast.LENGTH_LONG);
		toast.show();

	}



	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

		// Request codes are 1 for storage, 2 for write settings below M, and 3 for notifications.
		// An empty grantResults, as for a cancelled request, counts as denied.
		switch (requestCode) {
			case (1): // write external storage check

				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					requestWriteSettings(settings.this);

				}
				else
				{
					ringtoneCheck.setChecked(false);

					Toast.makeText(this, "Permission not granted, Ringtone not set", Toast.LENGTH_SHORT).show();
				}
				return;

			case(2):  // WRITE_SETTINGS
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {


					setAlarmRingtone();
				}
				else
				{
					ringtoneCheck.setChecked(false);

					Toast.makeText(this, "Permission not granted, Ringtone not set", Toast.LENGTH_SHORT).show();
				}
				return;

			case (3):

			    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			        // Permission is granted.
					Toast.makeText(this, "Permission granted, set alarm now", Toast.LENGTH_SHORT).show();

				}
				else {
			        // Explain to the user that the feature is unavailable because
			        // the feature requires a permission that the user has denied.
					Toast.makeText(this, "Permission not granted", Toast.LENGTH_SHORT).show();
				}
				return;
		}
	}




	//Sends users inbuilt mail app such as (K9, gmail)
	private void sendFeedbackEmail() {

		Intent email = new Intent(Intent.ACTION_SEND);
		email.setType("plain/text");
		email.putExtra(android.content.Intent.EXTRA_EMAIL,
				new String[] { supportEmail });
		
		// With useCounter 5 the subject reads "Laxmi Aarti (MAKER-MODEL_5)", with the device's
		// manufacturer and model filled in.
		email.putExtra(Intent.EXTRA_SUBJECT, feedbackSubject + " (" +
				android.os.Build.MANUFACTURER + "-" + android.os.Build.MODEL + "_" + 
				Integer.toString(useCounter) + ")");
		
		
		startActivity(email);
	}

	private void openUpdatePage() {
		// Update and rate both open the same store page, appStoreUrl.
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appStoreUrl)));
	}
	
	private void shareApp() {
		Intent email=new Intent(Intent.ACTION_SEND);
		email.setType("text/html");
		email.putExtra(android.content.Intent.EXTRA_EMAIL,
				new String[] { ".." });
		email.putExtra(Intent.EXTRA_SUBJECT, shareSubject);
		email.putExtra(Intent.EXTRA_TEXT, "Hi, Try the best Laxmi aarti app available on Google play store, I am loving it and I am sure you will like it too. Install app from                    https://play.google.com/store/apps/details?id=brarera.laxmiaarti");

		startActivity(email);
		
	}
	
	private void openRatePage() {
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appStoreUrl)));
		
	}
	
	private void openMoreApps() {
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(publisherSearchUrl)));
	}
	
	private void openGooglePlus() {
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(publisherSearchUrl)));
	}
	
	private void openFacebook() {
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(publisherSearchUrl)));
	}
	
	private static String padTwoDigits(int num) {

		// Pads single digits for the time display; for example, 7 becomes "07" and 15 stays "15".
		return (num >= 10) ? String.valueOf(num) : "0" + String.valueOf(num);
    }

	@Override
    protected void onDestroy() {
        // Forwards activity lifecycle events to the AdView. Destroy and pause run before super,
        // and resume runs after it.
        adView.destroy();
        super.onDestroy();
    }

    /** Called when returning to the activity */
    @Override
    public void onResume() {
        super.onResume();
        adView.resume();
    }

    /** Called when leaving the activity */
    @Override
    protected void onPause() {
        adView.pause();
        super.onPause();
    }
private void setRingerVibrate() {

	final AudioManager am = (AudioManager) getSystemService(AUDIO_SERVICE);

	// Changes only the ringer mode; the default ringtone remains the copied file.
	am.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);

}
    
    private void updateAlarmText()
    {

        // For example, hour 6 and minute 5 show "06:05".
        alarmTimeText.setText(padTwoDigits(alarmHour) + ":" + padTwoDigits(alarmMinute));
    }
	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	// Called when the alarm is switched off after picking a time; nothing to do.
	private void noOp() {

	}

	private String getCurrentRingtoneTitle()
	{
		String title = "notfound";
		try {
			// getActualDefaultRingtoneUri can give null, and a null Ringtone makes getTitle throw
			// NullPointerException. That case and a SecurityException both return "notfound",
			// which never equals ringtoneFileName, so the ringtone box starts unticked.
			Ringtone defaultRing = RingtoneManager.getRingtone(this, RingtoneManager.getActualDefaultRingtoneUri(getApplicationContext(), RingtoneManager.TYPE_RINGTONE));
			title = defaultRing.getTitle(this);
			return title;
		} catch ( SecurityException | NullPointerException npe ) {
			return title;
		}
	}



	private TimePickerDialog.OnTimeSetListener timeSetListener = new TimePickerDialog.OnTimeSetListener() {
		@Override
		public void onTimeSet(TimePicker view, int hourOfDay, int minute) {

		}
	};
}
