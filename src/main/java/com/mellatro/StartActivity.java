/*
 * Shows a loading layout and fills static fields of MyGlobal with app-wide settings: feature
 * flags, names, category icons, pack ids, flashcard keys with their labels, and feed URLs. It also
 * stores an icon resource id in the default shared preferences, then sets or clears fullscreen
 * from the saved "fullscreen" preference. When the window first gains focus, it measures the gap
 * between display and content heights and passes the context, the loading view and that gap to
 * Starting once. The activity finishes itself on every stop, so it does not stay in the back
 * stack.
 */
package com.mellatro;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import com.mellatro.corequiz.R;

import controlvariable.MyGlobal;

import others.Starting;

public class StartActivity extends AppCompatActivity {

    /**
     * Holds this activity; used for preferences, the window service and the Starting call.
     */
    private Context context;
	// Screen height minus the height of the content view
	private int chenhlech;
	/**
	 * Keeps Starting to one launch per instance, since focus can change many times.
	 */
	private boolean started;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading);
        context =this;
		
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
		// commit() writes synchronously, so the icon id is stored before onCreate goes on.
		settings.edit().putInt("pref_icon", com.mellatro.english_business.R.drawable.icon192).commit();
        MyGlobal.google_play = true;
		MyGlobal.show_airpush = false;
		MyGlobal.show_admob = true;
        MyGlobal.hasPro = true;
		MyGlobal.hasArticle = true;
		MyGlobal.end_name ="english_business";
		MyGlobal.Search="Business English";
        MyGlobal.Search_news="News";
        MyGlobal.News_Name = "Learn with the News";
		MyGlobal.News_language = "en";
		MyGlobal.PHIENBAN = "PHIENBAN_100";
		MyGlobal.Ad_ID_B = "ca-app-pub-0000000000000000/0000000000";
		MyGlobal.Ad_ID_I = "ca-app-pub-0000000000000000/0000000000";
		MyGlobal.quizlet_key = "YOUR_QUIZLET_KEY";
		
		MyGlobal.isShowNews = false;
		MyGlobal.metro_type = 2;
		
		// Only slots 0 to 3 of the 31 get a drawable id here; the others keep Java's default 0.
		MyGlobal.cate_icon = new int[31];
		MyGlobal.cate_icon[0] = com.mellatro.english_business.R.drawable.feature1;
		
				
				MyGlobal.cate_icon[1] = com.mellatro.english_business.R.drawable.feature2;
			
				MyGlobal.cate_icon[2] = com.mellatro.english_business.R.drawable.feature3;
			
				MyGlobal.cate_icon[3] = com.mellatro.english_business.R.drawable.feature4;
			

		MyGlobal.pack_list = new String[3];
			MyGlobal.pack_list[0] = "test-english_business-1";
		
			MyGlobal.pack_list[1] = "test-english_business-2";
		
			MyGlobal.pack_list[2] = "test-english_business-3";
			

		// These two arrays are parallel: flashcard_keyword[i] is shown with the label
		// flashcard_keyword_show[i].
		MyGlobal.flashcard_keyword = new String[4];
		MyGlobal.flashcard_keyword_show = new String[4];
		
			MyGlobal.flashcard_keyword[0] ="1633422";
			MyGlobal.flashcard_keyword_show[0] = "English Vocab Beginner";
		
			MyGlobal.flashcard_keyword[1] ="1633847";
			MyGlobal.flashcard_keyword_show[1] = "English Vocab Elementary";
		
			MyGlobal.flashcard_keyword[2] ="1634479";
			MyGlobal.flashcard_keyword_show[2] = "English Vocab Intermediate";
		
			MyGlobal.flashcard_keyword[3] ="1634480";
			MyGlobal.flashcard_keyword_show[3] = "English Vocab  Advanced";
		

		MyGlobal.rss_links = new String[5];
		
			MyGlobal.rss_links[0]="http://learningenglish.voanews.com/api/zv$qqreotoqr";
		
			MyGlobal.rss_links[1]="http://learningenglish.voanews.com/api/zouoqvegiiqt";
		
			MyGlobal.rss_links[2]="http://learningenglish.voanews.com/api/zkm-qem$-o";
		
			MyGlobal.rss_links[3]="http://learningenglish.voanews.com/api/zymppeq$pp";
		
			MyGlobal.rss_links[4]="http://learningenglish.voanews.com/api/z$mpoet$pi";
				
		
		
		
		// A missing key gives true, so a fresh install starts fullscreen.
		boolean isFullscreen = settings.getBoolean("fullscreen", true);
		if (isFullscreen)
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		else
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);


	    
    }
    
    @Override
	public void onWindowFocusChanged(boolean hasFocus)
	{
		final View view = getWindow().findViewById(android.R.id.content);
		int height_without = view.getHeight();
		
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
	    Display display = wm.getDefaultDisplay(); 
	    // Heights are in pixels; with a 1920 display and a 1776 content view, chenhlech becomes
	    // 144.
	    int height = display.getHeight();
	    
		
	    chenhlech = height-height_without;
		// The loading step starts at the first focus gain, once chenhlech is known.
		if (hasFocus && !started) {
			started = true;
			// The measured gap is recomputed on every focus change, but only this first value
			// reaches Starting.
			new Starting().start(context, findViewById(R.id.llLoading), chenhlech);
		}
		super.onWindowFocusChanged(hasFocus);
	}
    
	@Override
	protected void onStop()
	{
		super.onStop();
		// Finishing here means a later return creates a new instance, with started reset and
		// onCreate run again.
		finish();
	}

}
