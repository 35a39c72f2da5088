/*
 * Runs the start screen, where tapping the face image plays a sound, swaps in one of six face
 * drawables and counts the tap. The seventeenth tap starts Fight. The fields mattTouch and
 * prevRand keep the tap count and the last picked face between clicks. Two of the three menu items
 * recolour the whole window and set the face.
 */
package com.lordevan.midd2013;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Random;

@SuppressLint("CutPasteId")
public class MainMenu extends Activity implements View.OnClickListener {

	ImageView mattFace;
	TextView txtTitle; 
	/**
	 * Menu.FIRST is 1, so the three item ids are 1, 2 and 3, matching the cases in
	 * onOptionsItemSelected.
	 */
	private static final int SETTINGS_ITEM  = Menu.FIRST;
	private static final int PISS_ITEM  = Menu.FIRST + 1;
	private static final int ISHILL_ITEM  = Menu.FIRST + 2;
	
	int mattTouch = 0;
	/**
	 * Index 0 to 5 of the face drawn last; starting at 0 puts it in the low group for the first
	 * tap.
	 */
	int prevRand = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_menu);
		logLC("TEST TEST");
		txtTitle = (TextView) findViewById(R.id.txtTitle);
		txtTitle.setClickable(false);
		mattFace = (ImageView) findViewById(R.id.imgMattFace);
		
		mattFace.setOnClickListener(new View.OnClickListener() 
		{			
			public void onClick(View v) 
			{
				if (mattTouch < 17)
				{
					// Runs on the second tap, when the counter is still 1, so the prefix is added
					// only once.
					if (mattTouch == 1)
					{
						txtTitle.setText("(Keep) " + txtTitle.getText());
					}
					
					playSound(R.raw.wario3);
					logLC("AlexTouch: " + mattTouch);
					Random rn = new Random();
					int rand = rn.nextInt(6);

					// Rerolls until the pick leaves prevRand's group (0–2 versus 3–5) or equals
					// prevRand. For example, with prevRand 4, draws of 5 and then 3 are rejected
					// and a 1 is kept, while a 4 is kept at once.
					if (prevRand > 2)
					{					
						while((rand > 2) && (prevRand != rand))
						{
							rand = rn.nextInt(6);		//random 0-5
						}
					}
					else
					{
						while((rand < 3) && (prevRand != rand))
						{
							rand = rn.nextInt(6);		//random 0-5
						}					
					}

					// Now update the prevRand to the new rand
					prevRand = rand;
								
					switch(rand)
					{
						case 0: mattFace.setImageResource(R.drawable.mattfacelaughy);break;
						case 1: mattFace.setImageResource(R.drawable.mattfacelaugh);break;
						case 2: mattFace.setImageResource(R.drawable.mattfacelaughr);break;
						case 3: mattFace.setImageResource(R.drawable.mattface);break;
						case 4: mattFace.setImageResource(R.drawable.mattfacer);break;
						case 5: mattFace.setImageResource(R.drawable.mattfacey);break;				
					}
					
					// Increment mattTouch
					mattTouch++;				
					
				}

				// Checked after the increment, so the tap that brings the count to 17 also
				// launches Fight, and every later tap launches it again.
				if (mattTouch >= 17)
				{
					// Launch the Fight activity
					Intent i = new Intent(MainMenu.this, Fight.class);
					startActivity(i);
				}
			}		
		});	
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(0, SETTINGS_ITEM, 0, "Settings");
		menu.add(0, PISS_ITEM, 0, "Piss");
		menu.add(0, ISHILL_ITEM, 0, "iShill");
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		//Handle item selection
		switch(item.getItemId())
		{
			case PISS_ITEM: 
				mattFace.setImageResource(R.drawable.mattfacey);
				setRootBackgroundColor(Color.YELLOW);
				break;

			case ISHILL_ITEM: 
				mattFace.setImageResource(R.drawable.mattfacer);
				setRootBackgroundColor(Color.RED);
				break;
	
		}
		// SETTINGS_ITEM has no case above, so selecting it only reaches the superclass handler.
		return super.onOptionsItemSelected(item);
	}
	
	private void setRootBackgroundColor(int color)
	{
		// The title view only serves as a way into the window's view tree; its root view is what
		// gets coloured.
		View v = findViewById(R.id.txtTitle);
		v = v.getRootView();
		v.setBackgroundColor(color);
	}
	
	private void showMsg(String msg)
	{
		Toast lordevanToast = Toast.makeText(this, msg,
				Toast.LENGTH_LONG);
		lordevanToast.show();
	}
	
	private void sleep(int time)
	{
		try 
		{
			Thread.sleep(time);
		} 
		catch (InterruptedException e) 
		{
			e.printStackTrace();
		}		
	}

	private int playSound(int rawId)
	{
		// Now lets make a sound
		MediaPlayer mp = MediaPlayer.create(this, rawId);
		mp.setVolume(1.0f, 1.0f);
		// A new player is created per call and released in its completion callback once its sound
		// finishes.
		mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
		public void onCompletion(MediaPlayer mp) {
		mp.release();
		}
		});
		mp.start();
		
		// Always returns 0.
		return 0;
	}
	
	private void logLC(String msg)
	{
		Log.e("MIDD", msg);
	}
	
	@Override
	public void onClick(View v) {
		
	}
}
