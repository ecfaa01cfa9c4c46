/*
 * Shows four images for today's day of the month in a grid, downloads them one after another from
 * Firebase Storage, and lets the user open one and then save it or pass it to a share sheet or to
 * WhatsApp. onCreate sets up the banner and interstitial ads and wires the buttons. It then sizes
 * the grid and the large view and starts the download chain. Each download step fills one button
 * and starts the next, and it falls back to a bundled drawable on failure. A tap on a loaded grid
 * image stores its bitmap and slot in selectedBitmap and selectedIndex, which the save and share
 * paths read. showSelectedImage and showImageGrid switch between the two screen states by toggling
 * the visibility and enabled state of the same views.
 */
package brarera.laxmiaarti;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import imagetools.ImageSaver;
import imagetools.ImageTools;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * All screen state lives in fields. The Firebase task listeners and click listeners run on the
 * main thread and read and write these fields directly.
 */
public class dailyimage extends Activity {

    /**
     * Assigned in onCreate before any click listener is attached, so the handlers that log events
     * can rely on it.
     */
    private FirebaseAnalytics analytics;

    /**
     * Container from the layout that hosts the banner. onCreate overwrites its height with
     * adHeight.
     */
    private LinearLayout adContainer;

    /**
     * Banner created in code rather than inflated. onPause, onResume and onDestroy forward the
     * lifecycle to it.
     */
    private AdView adView;

    /**
     * Holds a loaded interstitial only from a successful load until it is dismissed or fails to
     * show. Those callbacks and a failed load set it to null.
     */
    private InterstitialAd interstitialAd;

    // Banner container height as a fraction of the screen height
    private float adHeightRatio = 0.1f;
    /**
     * Pixel height for adContainer, filled in as a side effect of getAdSize. It stays 0 until
     * loadBannerAd has run. On a 2000 px tall screen with the 0.1 ratio it becomes 200.
     */
    private int adHeight;

    /**
     * Computes the banner width in dp and records adHeight. Example: a screen 1080 px wide at
     * density 2.75 gives 1080 / 2.75 = 392.7, which is truncated to 392 dp and passed to the
     * anchored adaptive size for the current orientation.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);


        float widthPixels = outMetrics.widthPixels ;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);
        // The container height comes from the raw pixel height times the ratio, not from the
        // returned ad size, so it is set independently of the banner it holds.
        adHeight = (int) (adHeightRatio * outMetrics.heightPixels);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Returns false when there is no active network at all. The null check short-circuits before
     * isConnected is asked.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
    }
    /**
     * Must run before onCreate sets the container height, because getAdSize is what fills
     * adHeight.
     */
    private void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
    }
    // Whether storage permission has been granted
    Boolean storagePermissionGranted = false;
    // Share the image from gallery
    private void shareImage()
    {
        // Below API 23 there are no runtime permissions, and from API 29 the flag is simply set,
        // so only API 23 to 28 asks. In that range the flag becomes true only if the permission is
        // already held. Otherwise a request dialog is started and this call goes on with the flag
        // as it stands, and if the flag is still false nothing is shared on this tap.
        int currentapiVersion = Build.VERSION.SDK_INT;
        if (currentapiVersion >= Build.VERSION_CODES.M && currentapiVersion<Build.VERSION_CODES.Q) {
            requestStoragePermission();
        }
        else
        {
            storagePermissionGranted = true;
        }

        if(storagePermissionGranted) {
            // selectedBitmap starts null and is set only by a grid tap or the close button. A null
            // here means no image has been picked, or its decode gave nothing.
            if (selectedBitmap != null) {

                File PicturesFolder = new File(Environment.getExternalStorageDirectory() + File.separator + "pictures/Lotus Apps Pictures");
                // The name depends only on the day and the slot. For example, day 7 and slot 2
                // give lotusapps_laxmi_7_2.jpg, so saving or sharing the same image again uses the
                // same name.
                String PictureFilename = "lotusapps_laxmi_" + dayOfMonth + "_" + selectedIndex + ".jpg";
                File PictureFile = ImageSaver.saveBitmap(selectedBitmap, PictureFilename, PicturesFolder);

                // The saved file reaches the receiving app as a content URI built inside
                // launchShareIntent.
                launchShareIntent(PictureFile);
            } else {
                Toast.makeText(dailyimage.this, "Error: Picture not saved", Toast.LENGTH_SHORT).show();

            }
        }

    }

    // Share the image to whatsapp from gallery
    private void shareImageToWhatsApp()
    {
        // Same permission gate and save step as shareImage, but it ends in the WhatsApp-targeted
        // intent instead of the general share sheet.
        int currentapiVersion = Build.VERSION.SDK_INT;
        if (currentapiVersion >= Build.VERSION_CODES.M && currentapiVersion<Build.VERSION_CODES.Q) {
            requestStoragePermission();
        }
        else
        {
            storagePermissionGranted = true;
        }

        if(storagePermissionGranted) {
            if (selectedBitmap != null) {

                File PicturesFolder = new File(Environment.getExternalStorageDirectory() + File.separator + "pictures/Lotus Apps Pictures");
                String PictureFilename = "lotusapps_laxmi_" + dayOfMonth + "_" + selectedIndex + ".jpg";
                File PictureFile = ImageSaver.saveBitmap(selectedBitmap, PictureFilename, PicturesFolder);
                launchWhatsAppShare(PictureFile);
            } else {
                Toast.makeText(dailyimage.this, "Error: Picture not saved", Toast.LENGTH_SHORT).show();

            }
        }

    }

    /**
     * Checks WRITE_EXTERNAL_STORAGE and asks for it with request code 0 when it is missing. The
     * answer arrives asynchronously, so it cannot change the flag during the calling method.
     * TargetApi only affects lint: the callers already limit calls to API 23 and up, where
     * checkSelfPermission and requestPermissions exist.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void requestStoragePermission(){
        if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{ Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
        } else {
            storagePermissionGranted = true;
        }
    }


    // Save the image in gallery
    private void saveImage()
    {
        // Same gate as the share paths, but it shows the saving toast before checking the bitmap
        // and reports the outcome by whether a File came back.
        int currentapiVersion = Build.VERSION.SDK_INT;
        if (currentapiVersion >= Build.VERSION_CODES.M && currentapiVersion<Build.VERSION_CODES.Q) {
            requestStoragePermission();
        }
        else
        {
            storagePermissionGranted = true;
        }

        if(storagePermissionGranted) {

            Toast.makeText(dailyimage.this, "Saving Image in Lotus Apps Pictures", Toast.LENGTH_SHORT).show();
            if (selectedBitmap != null) {
                File PicturesFolder = new File(Environment.getExternalStorageDirectory() + File.separator + "pictures/Lotus Apps Pictures");
                String PictureFilename = "lotusapps_laxmi_" + dayOfMonth + "_" + selectedIndex + ".jpg";
                File PictureFile = ImageSaver.saveBitmap(selectedBitmap, PictureFilename, PicturesFolder);
                // A null File from the saver is reported as a failed save.
                Toast.makeText(dailyimage.this, PictureFile != null ? "Saved!!" : "Error: Image not saved", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(dailyimage.this, "Error: Image not saved", Toast.LENGTH_SHORT).show();

            }
        }

    }

    /**
     * Wraps the file in a content URI and opens the share action for any receiving app. The
     * authority string must match a FileProvider declared for this package. getUriForFile throws
     * before the try is reached when it does not match, or when the file lies outside the
     * provider's paths.
     */
    private void launchShareIntent(File imageFile)
    {
        Uri uri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName()+".my.package.name.provider", imageFile);

        try{
            Intent i = new Intent();
            // the type of file to be shared
            i.setAction(Intent.ACTION_SEND);
            // The wildcard MIME type keeps the set of apps that can take the stream as wide as
            // possible.
            i.setType("*/*");
            i.putExtra(Intent.EXTRA_STREAM,uri);
            i.putExtra(Intent.EXTRA_SUBJECT, "Laxmi Aarti: App by Lotus Apps");
            //grants a permission for the receiving application to read (or also write) the data stored at a content URI
            i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // Only ActivityNotFoundException is caught. It is raised when no installed app handles
            // the intent.
            startActivity(i);

        }catch(ActivityNotFoundException e){
            Toast.makeText(dailyimage.this,"Sharing on Whatsapp failed, Please try again later",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds the URI the same way as launchShareIntent, then aims the send intent at the WhatsApp
     * package and offers it through a chooser with the read grant attached.
     */
    private void launchWhatsAppShare(File imageFile)
    {
        Uri uri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName()+".my.package.name.provider", imageFile);
        PackageManager pm = getPackageManager();
        try{
            Intent waIntent = new Intent(Intent.ACTION_SEND);
            waIntent.setType("text/plain");
            pm.getPackageInfo("com.whatsapp", PackageManager.GET_META_DATA);
            //Check if package exists or not. If not then code
            //in catch block will be called
            waIntent.setPackage("com.whatsapp");
            waIntent.putExtra(Intent.EXTRA_STREAM,uri);
            waIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(waIntent, "Share with"));

        }catch (PackageManager.NameNotFoundException e) {
            Toast.makeText(dailyimage.this, "WhatsApp not Installed", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Attaches the WhatsApp handler, and must be called after whatsappShareLayout and
     * buttonAnimation are set. The layout stays disabled until showSelectedImage enables it, so
     * clicks arrive only while an image is open.
     */
    public void setWhatsappShareClickListener()
    {
        whatsappShareLayout.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        whatsappShareLayout.startAnimation(buttonAnimation);
                        // Makes sure the app's folder under the public Pictures directory exists
                        // before the share step runs.
                        createPictureDirectory();
                        shareImageToWhatsApp();

                        Bundle bundle = new Bundle();
                        // The analytics event is logged on every tap, whether or not the share
                        // goes through.
                        bundle.putString("Daily_image_whatsapp", "Daily_image_whatsapp");
                        analytics.logEvent("Daily_image_whatsapp", bundle);

                    }
                }
        );
    }


    /**
     * Creates Lotus Apps Pictures under the public Pictures directory when nothing exists at that
     * path. mkdirs also creates missing parents, and its boolean result is ignored.
     */
    public void createPictureDirectory()
    {
        // create app folder
        final String PicturesFolderPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator + "Lotus Apps Pictures";
        File PicturesFolder = new File(PicturesFolderPath);
        if (!PicturesFolder.exists() && !PicturesFolder.isDirectory())
        {
            PicturesFolder.mkdirs();
        }
    }



    /**
     * Decoded image per grid slot, set by that slot's download step either from the downloaded
     * file or from the fallback drawable. The slot's Loaded flag is set in the same callback.
     */
    Bitmap image1Bitmap;
    Bitmap image2Bitmap;
    Bitmap image3Bitmap;
    Bitmap image4Bitmap;
    /**
     * Temporary download targets, each deleted right after decoding on both the success and the
     * failure path.
     */
    File image1File;
    File image2File;
    File image3File;
    File image4File;

    /**
     * First step of the chain started by onCreate. Both of its listeners end by calling
     * downloadImage2, which calls downloadImage3, which calls downloadImage4, so the four
     * downloads run in order and never overlap.
     */
    public void downloadImage1()
    {

        // dayOfMonth must already be set. onCreate assigns it just before calling this. For
        // example, day 7 gives "images/brarera_laxmi_7_1.jpg", so each day of the month
        // maps to its own set of four images.
        final String imageString = "images/brarera_laxmi_" + dayOfMonth + "_1.jpg";

        // The path is resolved from the root of the default storage bucket.
        StorageReference ImageRef = FirebaseStorage.getInstance().getReference().child(imageString);

        image1File = null;
        String localFileString = "lotusapps_laxmi_" + dayOfMonth + "_1";
        try {
            // createTempFile adds a generated part to the prefix and places the file in the
            // default temporary directory, so repeated visits get distinct file names.
            image1File = File.createTempFile(localFileString, "jpg");
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Copied to a final local so the anonymous listeners can capture it.
        final File localFile = image1File;

        ImageRef.getFile(localFile).addOnSuccessListener(new OnSuccessListener<FileDownloadTask.TaskSnapshot>() {
            @Override
            public void onSuccess(FileDownloadTask.TaskSnapshot taskSnapshot) {
                // The string(file) has been retrieved from Cloud Storage!
                image1Loading.setVisibility(View.INVISIBLE);
                // Decoding must happen before the delete, or there would be no file left to read.
                image1Bitmap = BitmapFactory.decodeFile(localFile.getAbsolutePath());
                localFile.delete();
                image1Button.setImageBitmap(image1Bitmap);                
                // Once set, a tap on image1Button opens the large view instead of showing the
                // loading toast.
                image1Loaded = true;
                downloadImage2();
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception exception) {
                // Handle any errors
                image1Loading.setVisibility(View.INVISIBLE);
                // On failure the bundled drawable becomes the button background and is also
                // decoded into image1Bitmap, so selecting, saving and sharing still have a
                // picture.
                image1Button.setBackgroundResource(R.drawable.b0);
                image1Bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.b0);
                localFile.delete();
                image1Loaded = true;
                // The chain continues after a failure too, so one missing image does not hold back
                // the others.
                downloadImage2();
            }
        });

    }

    /**
     * Last step of the chain, so it starts nothing further. It falls back to drawable b3,
     * following the pattern where slot n uses b(n-1).
     */
    public void downloadImage4()
    {

        final String imageString = "images/brarera_laxmi_" + dayOfMonth + "_4.jpg";

        StorageReference ImageRef = FirebaseStorage.getInstance().getReference().child(imageString);

        image4File = null;
        String localFileString = "lotusapps_laxmi_" + dayOfMonth + "_4";
        try {
            image4File = File.createTempFile(localFileString, "jpg");
        } catch (IOException e) {
            e.printStackTrace();
        }

        final File localFile = image4File;

        ImageRef.getFile(localFile).addOnSuccessListener(new OnSuccessListener<FileDownloadTask.TaskSnapshot>() {
            @Override
            public void onSuccess(FileDownloadTask.TaskSnapshot taskSnapshot) {
                // The string(file) has been retrieved from Cloud Storage!
                image4Loading.setVisibility(View.INVISIBLE);
                image4Bitmap = BitmapFactory.decodeFile(localFile.getAbsolutePath());
                localFile.delete();
                image4Button.setImageBitmap(image4Bitmap);
                image4Loaded = true;
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception exception) {
                // Handle any errors
                image4Loading.setVisibility(View.INVISIBLE);
                image4Button.setBackgroundResource(R.drawable.b3);

                image4Bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.b3);
                localFile.delete();
                image4Loaded = true;
            }
        });

    }

    /**
     * Second step, called only from the listeners of downloadImage1. It handles slot 2 with
     * fallback b1 and then hands over to downloadImage3.
     */
    public void downloadImage2()
    {
        final String imageString = "images/brarera_laxmi_" + dayOfMonth + "_2.jpg";

        StorageReference ImageRef = FirebaseStorage.getInstance().getReference().child(imageString);

        image2File = null;
        String localFileString = "lotusapps_laxmi_" + dayOfMonth + "_2";
        try {
            image2File = File.createTempFile(localFileString, "jpg");
        } catch (IOException e) {
            e.printStackTrace();
        }

        final File localFile = image2File;

        ImageRef.getFile(localFile).addOnSuccessListener(new OnSuccessListener<FileDownloadTask.TaskSnapshot>() {
            @Override
            public void onSuccess(FileDownloadTask.TaskSnapshot taskSnapshot) {
                // The string(file) has been retrieved from Cloud Storage!
                image2Loading.setVisibility(View.INVISIBLE);
                image2Bitmap = BitmapFactory.decodeFile(localFile.getAbsolutePath());
                localFile.delete();
                image2Button.setImageBitmap(image2Bitmap);
                image2Loaded = true;
                downloadImage3();
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception exception) {
                // Handle any errors
                image2Loading.setVisibility(View.INVISIBLE);
                image2Button.setBackgroundResource(R.drawable.b1);
                image2Bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.b1);
                localFile.delete();
                image2Loaded = true;
                downloadImage3();
            }
        });
    }

    /**
     * Third step, called only from downloadImage2's listeners. It handles slot 3 with fallback b2
     * and then starts downloadImage4.
     */
    public void downloadImage3()
    {

        final String imageString = "images/brarera_laxmi_" + dayOfMonth + "_3.jpg";

        StorageReference ImageRef = FirebaseStorage.getInstance().getReference().child(imageString);

        image3File = null;
        String localFileString = "lotusapps_laxmi_" + dayOfMonth + "_3";
        try {
            image3File = File.createTempFile(localFileString, "jpg");
        } catch (IOException e) {
            e.printStackTrace();
        }

        final File localFile = image3File;

        ImageRef.getFile(localFile).addOnSuccessListener(new OnSuccessListener<FileDownloadTask.TaskSnapshot>() {
            @Override
            public void onSuccess(FileDownloadTask.TaskSnapshot taskSnapshot) {
                // The string(file) has been retrieved from Cloud Storage!
                image3Bitmap = BitmapFactory.decodeFile(localFile.getAbsolutePath());
                localFile.delete();
                image3Button.setImageBitmap(image3Bitmap);
                image3Loading.setVisibility(View.INVISIBLE);
                image3Loaded = true;
                downloadImage4();

            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception exception) {
                // Handle any errors
                image3Loading.setVisibility(View.INVISIBLE);
                image3Button.setBackgroundResource(R.drawable.b2);
                image3Bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.b2);
                localFile.delete();
                image3Loaded = true;
                downloadImage4();
            }
        });

    }

    /**
     * View references looked up once in onCreate and used afterwards by the listeners and by the
     * two state-switching methods.
     */
    GridLayout gridLayout;
    Button closeButton;
    Button backButton;
    ImageButton image1Button;
    ImageButton image2Button;
    ImageButton image3Button;
    ImageButton image4Button;
    TextView image1Loading;
    TextView image2Loading;
    TextView image3Loading;
    TextView image4Loading;
    ImageButton selectedImage;
    /**
     * Evaluated at construction, when image1Bitmap is still null, so this starts null until an
     * image is chosen.
     */
    Bitmap selectedBitmap = image1Bitmap;
    /**
     * Slot number, 1 to 4, of the chosen image. Here it is used only to build the saved file name.
     */
    int selectedIndex = 1;

    Button shareButton;
    LinearLayout savePictureLayout;
    LinearLayout whatsappShareLayout;
    LinearLayout shareLayout;

    Animation buttonAnimation;
    TextView headingText;
    TextView headingText1;

    /**
     * One flag per slot, set to true when that slot's download step ends either way. The image
     * taps check it, so an unfinished slot only shows the loading toast.
     */
    Boolean image1Loaded = false;
    Boolean image2Loaded = false;
    Boolean image3Loaded = false;
    Boolean image4Loaded = false;

    /**
     * Today's day of the month as an unpadded string from 1 to 31, used both in the Storage path
     * and in the local file names.
     */
    String dayOfMonth;

    /**
     * Sets up the window, ads and analytics, then every view and listener, and only at the end
     * computes dayOfMonth and starts the first download. The order matters because the download
     * callbacks touch views looked up earlier.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Lets the activity wake the screen and show over the keyguard, and keeps the screen on
        // while it is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // requestWindowFeature has to come before setContentView, otherwise the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.daily_image);
        new ImageTools();
       // Initialization runs asynchronously. The empty callback means nothing waits for it, and
       // the banner and interstitial loads are issued right after.
       MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        adContainer = findViewById(R.id.adView_container);
        // The AdView gets its ad unit here. loadBannerAd sets its size just before loading.
        adView = new AdView(this);
        adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        adContainer.addView(adView);
        adContainer.setGravity(Gravity.CENTER_VERTICAL);

        loadBannerAd();
        // The existing params object is changed in place, and the container picks up the new
        // height when it is laid out, which has not yet happened during onCreate.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) adContainer.getLayoutParams();
        params.height = adHeight;
        loadInterstitialAd();


        analytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString("Daily_image_activity", "Daily_image_activity");
        analytics.logEvent("Daily_image_activity", bundle);

        // This only shows a toast. The downloads are still started, and each slot takes its
        // fallback path once Firebase reports a failure.
        if(!isNetworkConnected()) {
            Toast.makeText(dailyimage.this, "Check Internet Connection", Toast.LENGTH_SHORT).show();
        }

        buttonAnimation = AnimationUtils.loadAnimation(this,R.anim.meditationcontrolbuttonsanimation);

        gridLayout = (GridLayout) findViewById(R.id.grid_layout);
        image1Button = (ImageButton) findViewById(R.id.image_1);
        image2Button = (ImageButton) findViewById(R.id.image_2);
        image3Button = (ImageButton) findViewById(R.id.image_3);
        image4Button = (ImageButton) findViewById(R.id.image_4);
        closeButton = (Button) findViewById(R.id.close_bttn);

        image1Loading = (TextView) findViewById(R.id.image_1_loading);
        image2Loading = (TextView) findViewById(R.id.image_2_loading);
        image3Loading = (TextView) findViewById(R.id.image_3_loading);
        image4Loading = (TextView) findViewById(R.id.image_4_loading);
        
        // The screen opens in grid mode, matching what showImageGrid sets: the close button, the
        // large view and the sharing controls all start hidden.
        closeButton.setVisibility(View.INVISIBLE);

        closeButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        closeButton.startAnimation(buttonAnimation);
                        // Returning to the grid resets the chosen bitmap to the first slot's
                        // image.
                        selectedBitmap = image1Bitmap;
                        showImageGrid();
                    }
                }
        );

        image1Button.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap before this slot's download step has ended only shows the loading
                        // toast.
                        if(image1Loaded) {

                            selectedIndex = 1;
                            selectedBitmap = image1Bitmap;
                            showSelectedImage();
                        }
                        else{

                            showLoadingMessage();

                        }
                    }
                }
        );
        image2Button.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(image2Loaded) {

                            selectedIndex = 2;
                            selectedBitmap = image2Bitmap;
                            showSelectedImage();
                        }
                        else{

                            showLoadingMessage();

                        }
                    }
                }
        );
        image3Button.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(image3Loaded)
                        {

                            selectedIndex = 3;
                            selectedBitmap = image3Bitmap;
                            showSelectedImage();
                        }
                        else{

                            showLoadingMessage();

                        }
                    }
                }
        );
        image4Button.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(image4Loaded) {

                            selectedIndex = 4;
                            selectedBitmap = image4Bitmap;
                            showSelectedImage();
                        }
                        else{

                            showLoadingMessage();

                        }
                    }
                }
        );
        selectedImage = (ImageButton) findViewById(R.id.selected_image);
        selectedImage.setVisibility(View.INVISIBLE);
        
        shareButton = (Button) findViewById(R.id.share_bttn_top);
        savePictureLayout = (LinearLayout) findViewById(R.id.save_picture_layout);
        whatsappShareLayout = (LinearLayout) findViewById(R.id.whatsapp_share_layout);
        shareLayout = (LinearLayout) findViewById(R.id.share_layout);

        headingText = (TextView) findViewById(R.id.heading_text);
        headingText1 = (TextView) findViewById(R.id.heading_text_1);
        // Loads the heading font from assets. createFromAsset throws if the font file is not
        // there.
        Typeface headingFont = Typeface.createFromAsset(getAssets(),"fonts/Barkentina.otf");
        headingText.setTypeface(headingFont);
        headingText1.setTypeface(headingFont);
        headingText.setVisibility(View.VISIBLE);
        headingText1.setVisibility(View.VISIBLE);

        // The sharing controls are disabled as well as hidden, so they cannot receive clicks until
        // showSelectedImage turns them on.
        shareButton.setEnabled(false);
        savePictureLayout.setEnabled(false);
        whatsappShareLayout.setEnabled(false);
        shareLayout.setEnabled(false);

        shareButton.setVisibility(View.INVISIBLE);
        savePictureLayout.setVisibility(View.INVISIBLE);
        whatsappShareLayout.setVisibility(View.INVISIBLE);
        shareLayout.setVisibility(View.INVISIBLE);
        

        // Each handler reads its view field when it runs, so these calls must come after the
        // matching findViewById calls above.
        setShareTopClickListener();
        setSaveClickListener();
        setWhatsappShareClickListener();
        setShareClickListener();
        backButton = (Button) findViewById(R.id.back_bttn);
        backButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Goes through the overridden onBackPressed below rather than finishing
                        // directly.
                        onBackPressed();
                    }
                }
        );

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Width fills the parent and height equals the screen width in pixels, so both views come
        // out about square. For example, a screen 1080 px wide makes them 1080 px tall.
        RelativeLayout.LayoutParams SelectedImageLp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                displayMetrics.widthPixels);
        SelectedImageLp.setMargins(0, 0, 0, 0);
        selectedImage.setLayoutParams(SelectedImageLp);
        // Both views share one params object, so a later change to it affects both.
        gridLayout.setLayoutParams(SelectedImageLp);
        
        dayOfMonth = String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        downloadImage1();



    }

    @Override
    protected void onDestroy() {
        // Releases the banner before the activity is torn down.
        adView.destroy();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Banner activity is paused while the activity is in the background and resumed after
        // super.onResume.
        adView.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        adView.resume();
    }

    @Override
    public void onBackPressed() {

        // super is not called. The MainActivity below is brought back, which closes this
        // activity, and the back button does the same.
        startActivity(new Intent(dailyimage.this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }

    /**
     * Requests one interstitial and keeps it in interstitialAd. Every callback that ends its use
     * sets the field back to null, so a failed or dismissed ad is not kept.
     */
    public void loadInterstitialAd()
    {
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(
                this,
                "YOUR_INTERSTITIAL_AD_UNIT_ID",
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {

                        interstitialAd = ad;
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            /**
                             * Called when the ad failed to show full screen content.
                             */
                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.
                                interstitialAd = null;
                            }

                            /**
                             * Called when an impression is recorded for an ad.
                             */
                            @Override
                            public void onAdImpression() {
                                // Called when an impression is recorded for an ad.

                            }

                            /**
                             * Called when ad is dismissed.
                             */
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when ad is dismissed.
                                // Set the ad reference to null so you don't show the ad a second time.
                                interstitialAd = null;
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {

                        // A failed load leaves no ad stored.
                        interstitialAd = null;
                    }
                });
    }

    /**
     * Wires the save control. Like the other sharing controls, it fires only after
     * showSelectedImage enables it.
     */
    public void setSaveClickListener()
    {
        savePictureLayout.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        savePictureLayout.startAnimation(buttonAnimation);
                        createPictureDirectory();
                        saveImage();
                        Bundle bundle = new Bundle();
                        bundle.putString("Daily_image_saved", "Daily_image_saved");
                        analytics.logEvent("Daily_image_saved", bundle);
                    }
                }
        );
    }

    /**
     * The top share button runs the same steps as the share layout, but it logs no analytics
     * event.
     */
    public void setShareTopClickListener()
    {
        shareButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shareButton.startAnimation(buttonAnimation);
                        createPictureDirectory();
                        shareImage();
                    }
                }
        );
    }

    /**
     * Share layout handler: it creates the folder, then shares the chosen image and logs an event
     * on every tap.
     */
    public void setShareClickListener()
    {
        shareLayout.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shareLayout.startAnimation(buttonAnimation);
                        createPictureDirectory();
                        shareImage();
                        Bundle bundle = new Bundle();
                        bundle.putString("Daily_image_shared", "Daily_image_shared");
                        analytics.logEvent("Daily_image_shared", bundle);
                    }
                }
        );
    }
    
    /**
     * Shown for taps on a slot whose download step has not ended yet.
     */
    public void showLoadingMessage()
    {
        Toast.makeText(dailyimage.this, "Loading image..", Toast.LENGTH_SHORT).show();

    }

    /**
     * Switches to the single-image view. It shows selectedBitmap in the large view, hides the grid
     * and headings, and enables and shows all four sharing controls. Callers set selectedBitmap
     * and selectedIndex first, and the logged event carries no slot number.
     */
    public void showSelectedImage()
    {
        Bundle bundle1 = new Bundle();
        bundle1.putString("Daily_image_selected", "Daily_image_selected");
        analytics.logEvent("Daily_image_selected", bundle1);

        closeButton.setVisibility(View.VISIBLE);
        selectedImage.setVisibility(View.VISIBLE);
        selectedImage.setImageBitmap(selectedBitmap);            
        gridLayout.setVisibility(View.INVISIBLE);

        shareButton.setEnabled(true);
        savePictureLayout.setEnabled(true);
        whatsappShareLayout.setEnabled(true);
        shareLayout.setEnabled(true);

        shareButton.setVisibility(View.VISIBLE);
        savePictureLayout.setVisibility(View.VISIBLE);
        whatsappShareLayout.setVisibility(View.VISIBLE);
        shareLayout.setVisibility(View.VISIBLE);
    
        headingText.setVisibility(View.INVISIBLE);
        headingText1.setVisibility(View.INVISIBLE);
        
    }

    /**
     * Undoes showSelectedImage step for step and returns to the state onCreate sets up. The large
     * view keeps its bitmap but is hidden.
     */
    public void showImageGrid()
    {
        closeButton.setVisibility(View.INVISIBLE);
        selectedImage.setVisibility(View.INVISIBLE);
        
        gridLayout.setVisibility(View.VISIBLE);
        
        shareButton.setEnabled(false);
        savePictureLayout.setEnabled(false);
        whatsappShareLayout.setEnabled(false);
        shareLayout.setEnabled(false);

        shareButton.setVisibility(View.INVISIBLE);
        savePictureLayout.setVisibility(View.INVISIBLE);
        whatsappShareLayout.setVisibility(View.INVISIBLE);
        shareLayout.setVisibility(View.INVISIBLE);
        headingText.setVisibility(View.VISIBLE);
        headingText1.setVisibility(View.VISIBLE);
    }
}
