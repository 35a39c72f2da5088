/*
 * Shows a story screen that advances with each tap. onCreate sets the opening text and wires one
 * button, and each tap raises the shared counter storyInt. The counter picks the caption and, from
 * the second tap, the picture. Each step is a separate if block keyed on an exact counter value,
 * so only the block that matches the new value runs. The counter is never reset, so from the ninth
 * tap on, every tap starts Fight2.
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

public class Fight extends Activity {

	/**
	 * Number of taps on the next button so far; zero means the opening text from onCreate is
	 * showing.
	 */
	int storyInt =  0;
	
	TextView txtTitan;
	/**
	 * Picture beside the caption; it keeps the layout's image until the second tap replaces it.
	 */
	ImageView imgTitan;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_fight);
			String story0 = "Let me tell you a story... A story about the boy who became the worlds biggest lordevan...";
			
			txtTitan = (TextView) findViewById(R.id.txtTitan);
			txtTitan.setText(story0);
			
			imgTitan = (ImageView) findViewById(R.id.imgviewTitan);

		final Button next = (Button) findViewById(R.id.btnTitanNext);
		next.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v)
			{
				// Incrementing before the checks makes the first tap show step 1, the second step
				// 2, and so on.
				storyInt++;
				
				if (storyInt == 1)
				{
					txtTitan.setText("It all began long ago. In a time before the world even knew what a lordevan was. But there was one, one that knew how to be lordevan.");
				}
				if (storyInt == 2)
				{
					imgTitan.setImageResource(R.drawable.matt_titan_zed);
					txtTitan.setText("We were friends. We spent all of our time together. It was a magical time. One could say that we were... well.. nevermind.");					
				}
				if (storyInt == 3)
				{
					// He began to love model trains
					imgTitan.setImageResource(R.drawable.matt_titan_25);
					txtTitan.setText("But then one day, he discovered his love for model trains. Oh he loved playing with his model trains. He would play with them for hours.");	
				}
				if (storyInt == 4)
				{
					// He abandoned me
					imgTitan.setImageResource(R.drawable.matt_titan_half);
					txtTitan.setText("He... he left me for those trains. It wasn't right what he did to me... He shouldn't have done what he did...");	
				}
				if (storyInt == 5)
				{
					// He STOLE from me!
					imgTitan.setImageResource(R.drawable.matt_titan_75);
					txtTitan.setText("And he STOLE my limited edition Thomas the Tank Engine figurine. That was my entire retirement plan! It was worth hundreds!");	
				}
				if (storyInt == 6)
				{
					// That bastard
					imgTitan.setImageResource(R.drawable.matt_titan_full);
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

				// Uses >= rather than == so taps past the ninth keep starting Fight2 instead of
				// doing nothing.
				if (storyInt >= 9)
				{
					// Launch the Fight2 activity
					Intent i = new Intent(Fight.this, Fight2.class);
					startActivity(i);
				}
			}			
		});		
	}

	/**
	 * Returns true without adding items, so this screen contributes no menu entries.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

}
