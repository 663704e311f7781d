/*
 * A settings screen: it reads the current clock preferences from Oaki_LovelySame, shows them on
 * three seek bars and a set of tappable rows, and writes each change back through the matching
 * Oaki_LovelySame setter. Each seek bar saves only when the thumb is released. Each row either
 * starts another activity or opens a dialog. Pop_Up builds one two-choice dialog for eight on/off
 * settings picked by a type number. When Oaki_MainActivity.Adsi is non-null, Gotas is called when
 * the screen opens and after some of the choices.
 */
package digitalclock.analogclock.digiclock;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;

import digitalclock.analogclock.digiclock.colorpiker.ColorPicker;

import gms.adx.monetize.Gotas;

public class Oaki_Settings extends Activity {
	/**
	 * Clickable rows, one per setting; each opens a dialog or starts a selection activity.
	 */
	RelativeLayout Color_Piker_Layout,Datee_Format_Layou,Font_Format_Layou,Style_Layou,Second_Layou
	,Show_date_Or_Not_Layou,Show_day_of_week_layou,Show_Twelvw_And_TwentyFour_Hr,Show_Glow_layou,Show_Neon,Show_Bat,Show_Back;
	SeekBar Clock_Size_SeekBar,Clock_Space_SeekBar,Clock_Space_SeekBar_Horizontal;
	/**
	 * The activity itself as a Context, passed to every Oaki_LovelySame getter and setter and to
	 * the Gotas calls.
	 */
	Context cont=this;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Gotas calls are made only when Oaki_MainActivity.Adsi has been set; with it null, the
		// screen works without them.
		if (Oaki_MainActivity.Adsi!=null)
		{
			Gotas.Interstial_Counted(this);
		}
		
		// Window features must be requested before setContentView adds content, or Android throws,
		// so these two calls stay above it.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN, LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.oaki_settings);
		
		if (Oaki_MainActivity.Adsi!=null)
		{
			// Runs after setContentView because it needs the inflated Ads_Layout view.
			Gotas.Native(cont, findViewById(R.id.Ads_Layout), 1);
		}
		
		Color_Piker_Layout=findViewById(R.id.color_piker_layou);

		
		Clock_Size_SeekBar=findViewById(R.id.Clock_Size_SeekBar);
		Clock_Space_SeekBar=findViewById(R.id.Clock_Space_SeekBar);
		Clock_Space_SeekBar_Horizontal=findViewById(R.id.Clock_Space_SeekBar_Horizontal);
		
		Datee_Format_Layou=findViewById(R.id.Datee_Format_Layou);
		Font_Format_Layou=findViewById(R.id.Font_Format_Layou);
		Style_Layou=findViewById(R.id.Style_Layou);
		Second_Layou=findViewById(R.id.Second_Layou);
		Show_date_Or_Not_Layou=findViewById(R.id.Show_date_Or_Not_Layou);
		Show_day_of_week_layou=findViewById(R.id.Show_day_of_week_layou);
		Show_Twelvw_And_TwentyFour_Hr=findViewById(R.id.Show_Twelvw_And_TwentyFour_Hr);
		Show_Glow_layou=findViewById(R.id.Show_Glow_layou);
		Show_Neon=findViewById(R.id.Show_Neon);
		Show_Bat=findViewById(R.id.Show_Bat);
		Show_Back=findViewById(R.id.Show_Back);
		
		// Progress 0..75 maps to sizes 1.5..9.0 in steps of 0.1. For example, a stored size of 3.0
		// gives progress 3.0*10-15 = 15; Math.round absorbs float error such as 2.9999.
		Clock_Size_SeekBar.setMax(75);
		// Inverse of the mapping used when saving: size = progress/10 + 1.5
		int clock_size=Math.round(Oaki_LovelySame.getclock_size(cont)*10-15);
		Clock_Size_SeekBar.setProgress(clock_size);
		Clock_Size_SeekBar.setOnSeekBarChangeListener(new OnSeekBarChangeListener()
		 {
			 // Last progress seen during the drag, or the opening one when the thumb is released
			 // without a drag; the size is saved once, on release, not on every step.
			 int progressChanged=clock_size;
			 
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				// For example, progress 25 is saved as 25/10 + 1.5 = 4.0.
				Oaki_LovelySame.setclock_size(cont, (float) ((progressChanged/10f)+1.5));
			}
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				
			}
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				progressChanged=progress;
			}
		});

		
		// The vertical gap can go up to half the stored height. Oaki_Service.draw translates the
		// canvas down by this many pixels before drawing the clock. The stored float is cut to an
		// int here, so any fraction is lost on the next save.
		Clock_Space_SeekBar.setMax(Oaki_LovelySame.getheight(cont)/2);
		int clock_space=(int)Oaki_LovelySame.getclock_space(cont);
		Clock_Space_SeekBar.setProgress(clock_space);
		Clock_Space_SeekBar.setOnSeekBarChangeListener(new OnSeekBarChangeListener()
		 {
			 // Starts at the opening value, so a tap and release without a drag saves the same gap
			 // again.
			 int progressChange=clock_space;
			 
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				Oaki_LovelySame.setclock_space(cont, (float)progressChange);
			}
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				
			}
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				progressChange=progress;
			}
		});
		// Oaki_Service.draw shifts the clock right by width/4 minus this value, so a larger
		// progress moves it left. For example, with width 1080 the maximum is 540, and progress
		// 100 gives an x offset of 270-100 = 170.
		Clock_Space_SeekBar_Horizontal.setMax(Oaki_LovelySame.getwidth(cont)/2);
		int clock_space_hori=(int)Oaki_LovelySame.getclock_space_hori(cont);
		Clock_Space_SeekBar_Horizontal.setProgress(clock_space_hori);
		 Clock_Space_SeekBar_Horizontal.setOnSeekBarChangeListener(new OnSeekBarChangeListener()
		 {
			 int progressChange_Horizontal=clock_space_hori;
			 
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				Oaki_LovelySame.setclock_space_hori(cont, (float)progressChange_Horizontal);
			}
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				
			}
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				progressChange_Horizontal=progress;
			}
		});

		
		// Opens the colour dialog with the picker preset to the stored colour. The first button
		// saves the picked colour and closes the dialog; Cancel closes it without saving. The same
		// colour tints the wallpaper background when background mode 1 is chosen.
		Color_Piker_Layout.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				 final Dialog d = new Dialog(Oaki_Settings.this);
				 d.requestWindowFeature(Window.FEATURE_NO_TITLE);
				 d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
				 d.setContentView(R.layout.oaki_color);
				 
			     final ColorPicker colorPicker = d.findViewById(R.id.colorPicker);
			     colorPicker.setColor(Oaki_LovelySame.getcolor(cont));
			     Button button=d.findViewById(R.id.button);
			     Button Cancel=d.findViewById(R.id.Cancel);
			     button.setOnClickListener(new OnClickListener() {
			            @Override
			            public void onClick(final View v) {
			            	int color = colorPicker.getColor();
			            	Oaki_LovelySame.setcolor(cont, color);
			            	d.dismiss();
			            	if (Oaki_MainActivity.Adsi!=null)
			        		{
			        			Gotas.Interstial_Counted(cont);
			        		}
			            }
			        });
			     Cancel.setOnClickListener(new OnClickListener() {
			    	 @Override
			    	 public void onClick(View v) {
			    		 d.dismiss();
			    	 }
			     });
			     
				 d.setCancelable(true);
				 d.show();
			}
		});

		// The date format and the font are chosen in their own activities, not in a dialog here.
		Datee_Format_Layou.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				startActivity(new Intent(Oaki_Settings.this, Oaki_dateselection.class));
			}
		});
		Font_Format_Layou.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				startActivity(new Intent(Oaki_Settings.this, Oaki_fontselection.class));
			}
		});
		Style_Layou.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				// Each row passes its own type number (1 to 8) to Pop_Up, which decides which
				// preference the two choices write.
				Pop_Up(8, "3D Digital Clock", "Yes", "No");
			}
		});
		Second_Layou.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				Pop_Up(1, "Show Second Or Not", "Yes", "No");
			}
		});
		
		Show_date_Or_Not_Layou.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				Pop_Up(2, "Show Date Or Not", "Yes", "No");
			}
		});
		
		Show_day_of_week_layou.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				Pop_Up(3, "Show Day Of Week Or Not", "Yes", "No");
			}
		});
		
		Show_Twelvw_And_TwentyFour_Hr.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				// For this type only, the choice labels are 12Hr Format and 24Hr Format instead of
				// Yes and No. 12Hr stores 0 and 24Hr stores 1.
				Pop_Up(4, "Time Format", "12Hr Format", "24Hr Format");
			}
		});
		
		Show_Glow_layou.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				Pop_Up(5, "Clock Glow Effect", "Yes", "No");
			}
		});
		
		Show_Neon.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				Pop_Up(6, "Clock Neon Effect", "Yes", "No");
			}
		});
		
		Show_Bat.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				Pop_Up(7, "Show Battery Or Not", "Yes", "No");
			}
		});

		// The background dialog shows the stored colour as a swatch. Black stores 0 and the swatch
		// stores 1. Oaki_Service.draw paints plain black for 0, and for 1 paints black overlaid
		// with the colour's RGB at alpha 40. Any other stored value leaves the canvas unpainted
		// before the clock is drawn.
		Show_Back.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				final Dialog d = new Dialog(Oaki_Settings.this);
				 d.requestWindowFeature(Window.FEATURE_NO_TITLE);
				 d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
				 d.setContentView(R.layout.oaki_backgroundselection);

				 View Black_Background=d.findViewById(R.id.Black_Background);
				 View Clock_Background=d.findViewById(R.id.Clock_Background);
				 // Only the RGB parts are shown here; the wallpaper draws the colour at low alpha,
				 // so the swatch looks stronger than the result.
				 Clock_Background.setBackgroundColor(Oaki_LovelySame.getcolor(cont));
				 
				 Black_Background.setOnClickListener(new View.OnClickListener() {

						
						public void onClick(View v) {
							Oaki_LovelySame.setbackground(cont, 0);
			            	d.dismiss();
			            	if (Oaki_MainActivity.Adsi!=null)
			        		{
			        			Gotas.Interstial_Counted(cont);
			        		}
						}
					});
				 
				 Clock_Background.setOnClickListener(new View.OnClickListener() {

						
						public void onClick(View v) {
							Oaki_LovelySame.setbackground(cont, 1);
			            	d.dismiss();
						}
					});
				 
				 d.setCancelable(true);
				 d.show();
			}
		});
	}
	/**
	 * Builds one dialog from the shared oaki_pop_up layout: the title and both choice texts come
	 * from the arguments, and type picks the setter. For a type outside 1..8, no texts or
	 * listeners are set, and the dialog still shows the layout's own content.
	 */
	private void Pop_Up(int type,String setting,String yes,String no)
	{
		final Dialog d = new Dialog(Oaki_Settings.this);
		 d.requestWindowFeature(Window.FEATURE_NO_TITLE);
		 d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		 d.setContentView(R.layout.oaki_pop_up);
		 

		 
		 TextView Setting=d.findViewById(R.id.textView1);
		 TextView Yes=d.findViewById(R.id.textView2);
		 TextView No=d.findViewById(R.id.textView3);
		 
		 // In every branch, the first choice stores 0 and the second stores 1 for that branch's
		 // setting. Only one of the two choices calls Gotas, and which one it is differs from type
		 // to type.
		 if (type==1)
		 {
			 Setting.setText(setting);
			 Yes.setText(yes);
			 No.setText(no);
			 Yes.setOnClickListener(new OnClickListener() {
			            @Override
			            public void onClick(final View v) {
			            	// Type 1 writes the show-seconds flag: Yes stores 0 and No stores 1.
			            	Oaki_LovelySame.setsecond_no_yes(cont, 0);
			            	d.dismiss();
			            }
			        });
			 No.setOnClickListener(new OnClickListener() {
		            @Override
		            public void onClick(final View v) {
		            	Oaki_LovelySame.setsecond_no_yes(cont, 1);
		            	d.dismiss();
		            	if (Oaki_MainActivity.Adsi!=null)
		        		{
		        			Gotas.Interstial_Counted(cont);
		        		}
		            }
		        });
		 }
		 else if (type==2)
		 {
			 Setting.setText(setting);
			 Yes.setText(yes);
			 No.setText(no);
			 Yes.setOnClickListener(new OnClickListener() {
			            @Override
			            public void onClick(final View v) {
			            	// Type 2 writes whether the date is shown: Yes stores 0 and No stores
			            	// 1.
			            	Oaki_LovelySame.setshowdate_not(cont, 0);
			            	d.dismiss();
			            	if (Oaki_MainActivity.Adsi!=null)
			        		{
			        			Gotas.Interstial_Counted(cont);
			        		}
			            }
			        });
			 No.setOnClickListener(new OnClickListener() {
		            @Override
		            public void onClick(final View v) {
		            	Oaki_LovelySame.setshowdate_not(cont, 1);
		            	d.dismiss();
		            }
		        });
		 }
		 else if (type==3)
		 {
			 Setting.setText(setting);
			 Yes.setText(yes);
			 No.setText(no);
			 Yes.setOnClickListener(new OnClickListener() {
			            @Override
			            public void onClick(final View v) {
			            	// Type 3 writes whether the day of the week is shown: Yes stores 0 and
			            	// No stores 1.
			            	Oaki_LovelySame.setshowday_ofweek_not(cont, 0);
			            	d.dismiss();
			            }
			        });
			 No.setOnClickListener(new OnClickListener() {
		            @Override
		            public void onClick(final View v) {
		            	Oaki_LovelySame.setshowday_ofweek_not(cont, 1);
		            	d.dismiss();
		            	if (Oaki_MainActivity.Adsi!=null)
		        		{
		        			Gotas.Interstial_Counted(cont);
		        		}
		            }
		        });
		 }
		 else if (type==4)
		 {
			 Setting.setText(setting);
			 Yes.setText(yes);
			 No.setText(no);
			 Yes.setOnClickListener(new OnClickListener() {
			            @Override
			            public void onClick(final View v) {
			            	Oaki_LovelySame.settime_format(cont, 0);
			            	d.dismiss();
			            	if (Oaki_MainActivity.Adsi!=null)
			        		{
			        			Gotas.Interstial_Counted(cont);
			        		}
			            }
			        });
			 No.setOnClickListener(new OnClickListener() {
		            @Override
		            public void onClick(final View v) {
		            	Oaki_LovelySame.settime_format(cont, 1);
		            	d.dismiss();
		            }
		        });
		 }
		 else if (type==5)
		 {
			 // The glow and neon values set by types 5 and 6 pick the blur layer in
			 // Oaki_Service.draw. Glow 1 with neon 1 draws no blur. Glow not 1 with neon 1 draws
			 // it on every frame. Neon not 1 draws it on every other frame via neonPhase, which at
			 // the 500 ms loop is about once a second.
			 Setting.setText(setting);
			 Yes.setText(yes);
			 No.setText(no);
			 Yes.setOnClickListener(new OnClickListener() {
			            @Override
			            public void onClick(final View v) {
			            	Oaki_LovelySame.setglow(cont, 0);
			            	d.dismiss();
			            }
			        });
			 No.setOnClickListener(new OnClickListener() {
		            @Override
		            public void onClick(final View v) {
		            	Oaki_LovelySame.setglow(cont, 1);
		            	d.dismiss();
		            	if (Oaki_MainActivity.Adsi!=null)
		        		{
		        			Gotas.Interstial_Counted(cont);
		        		}
		            }
		        });
		 }
		 else if (type==6)
		 {
			 Setting.setText(setting);
			 Yes.setText(yes);
			 No.setText(no);
			 Yes.setOnClickListener(new OnClickListener() {
			            @Override
			            public void onClick(final View v) {
			            	Oaki_LovelySame.setneon(cont, 0);
			            	d.dismiss();
			            	if (Oaki_MainActivity.Adsi!=null)
			        		{
			        			Gotas.Interstial_Counted(cont);
			        		}
			            }
			        });
			 No.setOnClickListener(new OnClickListener() {
		            @Override
		            public void onClick(final View v) {
		            	Oaki_LovelySame.setneon(cont, 1);
		            	d.dismiss();
		            }
		        });
		 }
		 else if (type==7)
		 {
			 Setting.setText(setting);
			 Yes.setText(yes);
			 No.setText(no);
			 Yes.setOnClickListener(new OnClickListener() {
			            @Override
			            public void onClick(final View v) {
			            	// Type 7 writes the battery flag: Yes stores 0 and No stores 1.
			            	Oaki_LovelySame.setbat(cont, 0);
			            	d.dismiss();
			            }
			        });
			 No.setOnClickListener(new OnClickListener() {
		            @Override
		            public void onClick(final View v) {
		            	Oaki_LovelySame.setbat(cont, 1);
		            	d.dismiss();
		            	if (Oaki_MainActivity.Adsi!=null)
		        		{
		        			Gotas.Interstial_Counted(cont);
		        		}
		            }
		        });
		 }
		 else if (type==8)
		 {
			 Setting.setText(setting);
			 Yes.setText(yes);
			 No.setText(no);
			 Yes.setOnClickListener(new OnClickListener() {
			            @Override
			            public void onClick(final View v) {
			            	// Type 8 writes the style flag from the 3D Digital Clock row: Yes
			            	// stores 0 and No stores 1.
			            	Oaki_LovelySame.setstyle(cont, 0);
			            	d.dismiss();
			            	if (Oaki_MainActivity.Adsi!=null)
			        		{
			        			Gotas.Interstial_Counted(cont);
			        		}
			            }
			        });
			 No.setOnClickListener(new OnClickListener() {
		            @Override
		            public void onClick(final View v) {
		            	Oaki_LovelySame.setstyle(cont, 1);
		            	d.dismiss();
		            }
		        });
		 }
		 
		 
		 // Back or an outside tap closes the dialog without calling any setter, so the stored
		 // value stays as it was.
		 d.setCancelable(true);
		 d.show();
	}
}
