/*
 * Runs the same tap-through story as Fight on its own layout. A button click increments storyInt,
 * and the if block that matches the new value swaps the caption text. The picture stays as laid
 * out for the first five taps, then changes on taps six to eight. From the ninth tap on, each
 * click starts Fight2. Its options menu is filled from a menu resource instead of being left
 * empty.
 */
package com.lordevan.midd2013;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class Fight15 extends Activity {

	/**
	 * Tap count; each value from 1 to 8 maps to exactly one caption, and 9 or more means hand off
	 * to Fight2.
	 */
	int storyInt =  0;
	
	TextView txtTitan;
	ImageView imgTitan;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_fight15);
			String story0 = "Let me tell you a story... A story about the boy who became the worlds biggest lordevan...";
			
			txtTitan = (TextView) findViewById(R.id.txtTitan);
			txtTitan.setText(story0);
			
			// Held in a field so the click listener can change the picture from tap six onwards.
			imgTitan = (ImageView) findViewById(R.id.imgviewTitan);

		final Button next = (Button) findViewById(R.id.btnTitanNext);
		next.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v)
			{
				storyInt++;
				
				if (storyInt == 1)
				{
					txtTitan.setText("It all began long ago. In a time before the world even knew what a lordevan was. But there was one, one that knew how to be lordevan.");
				}
				if (storyInt == 2)
				{
					txtTitan.setText("We were friends. We spent all of our time together. It was a magical time. One could say that we were... well.. nevermind.");					
				}
				if (storyInt == 3)
				{
					// He began to love model trains
					txtTitan.setText("But then one day, he discovered his love for model trains. Oh he loved playing with his model trains. He would play with them for hours.");	
				}
				if (storyInt == 4)
				{
					// He abandoned me
					txtTitan.setText("He... he left me for those trains. It wasn't right what he did to me... He shouldn't have done what he did...");	
				}
				if (storyInt == 5)
				{
					// He STOLE from me!
					txtTitan.setText("And he STOLE my limited edition Thomas the Tank Engine figurine. That was my entire retirement plan! It was worth hundreds!");	
				}
				// First tap that changes the image; taps 6 and 8 show the same drawable, with a
				// different one on tap 7 between them.
				if (storyInt == 6)
				{
					// That bastard
					imgTitan.setImageResource(R.drawable.matt_titan_zed);
					txtTitan.setText("That little bastard ruined me! I will make him pay for what he has done to me!");	
				}
				if (storyInt == 7)
				{
					imgTitan.setImageResource(R.drawable.titan);
					txtTitan.setText("He ruined my life. But I will take my revenge. I've built a horde of hideous zombies that I plan to use to destroy him.");	
				}
				if (storyInt == 8)
				{
					imgTitan.setImageResource(R.drawable.matt_titan_zed);
					txtTitan.setText("ONCE AND FOR ALL!");	
				}				

				// Stays true for every later tap, so each extra click starts another Fight2.
				if (storyInt >= 9)
				{
					// Launch the Fight2 activity
					Intent i = new Intent(Fight15.this, Fight2.class);
					startActivity(i);
				}
			}			
		});		

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.fight15, menu);
		return true;
	}

}
