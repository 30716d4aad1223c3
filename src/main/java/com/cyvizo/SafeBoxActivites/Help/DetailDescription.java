/*
 * Shows a fixed help page that explains how saved fields are handled. onCreate builds the page as
 * one HTML string and shows it in a WebView inside a full-screen window. There are three ways off
 * the screen. The back arrow and system back finish the activity and report that through
 * ApplicationGlobal, while the image tap restarts the logout timer and opens FullImage. onPause
 * and onResume keep the shared foreground flag in step and hand over to a pending logout when one
 * exists. Every handler uses the appGlobal reference captured at the start of onCreate, which the
 * activity lifecycle runs before any of them.
 */
package com.cyvizo.SafeBoxActivites.Help;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;

import com.cyvizo.R;
import com.cyvizo.SafeBoxActivites.SafeBoxBaseActivity;

import common.ApplicationGlobal;

/**
 * Help screen that shows a fixed HTML explanation in a WebView. Navigation and lifecycle events
 * are reported to ApplicationGlobal so the logout timer and foreground flag track this screen.
 */
public class DetailDescription extends SafeBoxBaseActivity
{
	/**
	 * Application-wide state object, obtained by casting the application context in onCreate. It
	 * is this screen's only link to the logout timer, the foreground flag, the pending-logout
	 * check and the message log, and it stays null until the first statement of onCreate runs.
	 */
	ApplicationGlobal appGlobal;
	/**
	 * Holds the WebView from the layout. It is assigned and used only inside onCreate, where the
	 * help HTML is loaded into it once.
	 */
	WebView detailWebView;

	/**
	 * Click handler bound from the layout, so it must stay public with a single View parameter.
	 * finish() only marks the activity to close and does not return, so onActivityFinished still runs
	 * on this instance afterwards.
	 */
	public void backArrowClicked(View actView)
	{
		// Both calls share one try, so if finish throws, onActivityFinished is skipped and the log
		// line is the only record of the exit.
		try
		{
			finish();
			appGlobal.onActivityFinished(this);
		}
		catch(Exception ex)
		{
			// Only exceptions from finish or onActivityFinished are caught here. The activity may
			// already be finishing when this logs.
			appGlobal.logMessage("DetailDescription:backArrowClicked:Exception with: " + ex.toString());
		}
	}

	/**
	 * System back skips super.onBackPressed and finishes directly, in the same order as the back
	 * arrow: finish first, then the ApplicationGlobal notice. There is no try/catch here, so an
	 * exception from either call propagates instead of being logged as it is in backArrowClicked.
	 */
	@Override
	public void onBackPressed()
	{
		finish();
		appGlobal.onActivityFinished(this);
	}

	/**
	 * Layout click handler, so it must stay public with a View parameter. The logout timer is
	 * restarted before FullImage is launched. onActivityStarted is then reported for this screen,
	 * since it moves behind the new activity.
	 */
	public void imageClicked(View actView)
	{
		appGlobal.startLogoutTimer(this);
		// Explicit intent with no extras, so FullImage receives no data from this screen.
		Intent intent = new Intent(this, FullImage.class);
		startActivity(intent);
		// onActivityStarted is called right after startActivity returns, before FullImage is actually
		// shown.
		appGlobal.onActivityStarted(this);
	}

	/**
	 * Builds the screen in one pass: window and layout set-up, then the HTML string, then a single
	 * load into the WebView.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
	    // Assigned before the try so the catch block below can log through it. Because the cast
	    // sits outside the try, an exception here is not handled by that catch.
	    appGlobal = (ApplicationGlobal) getApplicationContext();
		// An exception from layout inflation, view lookup, string building or the WebView load
		// ends onCreate early and is logged. The screen then stays open with whatever was set up
		// before the failure, such as an empty WebView.
		try
		{		
			super.onCreate(savedInstanceState);		
			setContentView(R.layout.activity_detail_description);
			// Passing FLAG_FULLSCREEN as both the value and the mask turns on that one flag and
			// leaves every other window flag unchanged, so the status bar is hidden on this
			// screen.
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
			// initializeBaseView comes from SafeBoxBaseActivity and runs after setContentView, so
			// any views it looks up come from this activity's layout.
			initializeBaseView();
			// If the layout has no view with this id, findViewById returns null, the next line
			// throws, and the catch logs it with no help text shown.
			detailWebView = findViewById(R.id.detailDescriptionWebView);
			detailWebView.getSettings().setJavaScriptEnabled(true);
			// The page is built by appending fixed HTML fragments to this one local string in
			// order. A fragment often opens a paragraph or span that the next fragment closes, so
			// a line cannot be dropped or moved on its own without breaking the tag nesting. For
			// example, the spacer fragment below closes the p and span opened on the line before
			// it.
			String text;
			// Every paragraph repeats the same inline style: #222222 text, Arial, 12.8px, zero top
			// and side margins and a 0.0001pt bottom margin. The inner spans override this to 9pt
			// black, so the paragraph style only shows where text sits outside any span.
			text = "<p style='color: #222222; font-family: arial, sans-serif; font-size: 12.8px; margin: 0cm 0cm 0.0001pt; background-image: initial; ";
			// The paragraph style attribute uses single quotes while the spans use escaped double
			// quotes. Both are valid HTML, and the single quotes need no backslashes inside the
			// Java literal.
			text = text + "background-repeat: initial'><span style=\"font-size: 9pt; font-family: Arial, sans-serif; color: black\">When you save data in any category, each field you enter is encrypted with AES-32 bit cipher and then split into two parts. One part is sent on the cloud and the second part is saved on your mobile itself. ";
			// The opening paragraph keeps all its text in one span, so the 9pt black setting
			// applies to the whole paragraph.
			text = text + "Now as we know one part is dependent on the other so we combine these data back to show you.</span></p>";
			text = text + "<p style='color: #222222; font-family: arial, sans-serif; font-size: 12.8px; margin: 0cm 0cm 0.0001pt; background-image: initial; background-repeat: initial'><span style=\"font-size: 9pt; font-family: Arial, sans-serif; color: black\">";
			// Spacer paragraphs hold a single &nbsp;. An empty paragraph with zero margin
			// collapses to no height, and this one still takes up one blank line.
			text = text + "&nbsp;</span></p>";
			// In the backup paragraph, the &nbsp; before the strong element stops a line break
			// between "in" and the quoted "app settings". The &quot; entities put literal quote
			// marks around that name without ending the Java string.
			text = text + "<p style='color: #222222; font-family: arial, sans-serif; font-size: 12.8px; margin: 0cm 0cm 0.0001pt; background-image: initial; background-repeat: initial'><span style=\"font-size: 9pt; font-family: Arial, sans-serif; color: black\">";
			text = text + "If you uninstall the application,reset mobile or perform any other activity which deletes the data from your mobile, ";
			text = text + "then kindly take backup on server/mobile before doing such activity as given the option in&nbsp;<strong>&quot;app settings&quot;.</strong></span></p>";
			text = text + "<p style='color: #222222; font-family: arial, sans-serif; font-size: 12.8px; margin: 0cm 0cm 0.0001pt; background-image: initial; background-repeat: initial'><span style=\"font-size: 9pt; font-family: Arial, sans-serif; color: black\">";
			text = text + "&nbsp;</span></p>";
			// Example headings wrap their span in strong, while body paragraphs leave the span
			// bare. That is the only markup difference between a heading and a body line.
			text = text + "<p style='color: #222222; font-family: arial, sans-serif; font-size: 12.8px; margin: 0cm 0cm 0.0001pt; background-image: initial; background-repeat: initial'><strong><span style=\"font-size: 9pt; font-family: Arial, sans-serif; color: black\">";
			text = text + "Let&#39;s take an example of saving one bank account information to understand:</span></strong></p>";
			text = text + "<p style='color: #222222; font-family: arial, sans-serif; font-size: 12.8px; margin: 0cm 0cm 0.0001pt; background-image: initial; background-repeat: initial'><strong><span style=\"font-size: 9pt; font-family: Arial, sans-serif; color: black\">";
			// The two example headings have no spacer paragraph between them, so they render on
			// consecutive lines.
			text = text + "Suppose you filled the information like:</span></strong></p>";
			text = text + "<p style='color: #222222; font-family: arial, sans-serif; font-size: 12.8px; margin: 0cm 0cm 0.0001pt; background-image: initial; background-repeat: initial'><span style=\"font-size: 9pt; font-family: Arial, sans-serif; color: black\">";
			text = text + "&nbsp;</span></p>";
			// Each row of the plain sample is one paragraph of three spans: a bold label, a span
			// holding a single &nbsp; as the gap, and the value. The non-breaking space keeps
			// label and value together on one line. All four sample blocks list the same eight
			// labels in the same order, from Bank name to Note.
			text = text + "<p style='color: #222222; font-family: arial, sans-serif; font-size: 12.8px; margin: 0cm 0cm 0.0001pt; background-image: initial; background-repeat: initial'><strong><span style=\"font-size: 9pt; font-family: Arial, sans-serif; color: black\">";
			text = text + "Bank name:</span></strong><span style=\"font-size: 9pt; font-family: Arial, sans-serif; color: black\">";
			text = text + "&nbsp;</span><span style=\"font-size: 9pt; font-family: Arial, sans-serif; color: black\">";
			text = text + "ExampleBankName</span></p>";
			text = text + "<p style='color: #222222; font-family: arial, sans-serif; font-size: 12.8px; margin: 0cm 0cm 0.0001pt; background-image: initial; background-repeat: initial'><strong><span style=\"font-size: 9pt; font-family: Arial, sans-serif; color: black\">";
			text = text + "Account number:</span></strong><b><span style=\"font-size: 9pt; font-family: Arial, sans-serif; color: black\">";
			text = text + "&nbsp;</span></b><span style=\"font-size: 9pt; font-family: Arial, sans-serif; color: black\">";
			// The sample account number sits in an anchor with a tel: href and link colour
			// #1155cc, so it renders as a blue link while the other values stay black. The
			// three-part concatenation is all literals and joins into one constant.
			text = text + "<a href=\"tel:1234567890\" target=\"_blank\" style=\"color: #1155cc\">" +  "1234567890" + "</a></span></p>";
			text = text + "<p style='color: #222222; font-family: arial, sans-serif; font-size: 12.8px; margin: 0cm 0cm 0.0001pt; background-image: initial; background-repeat: initial'><strong><span style=\"font-size: 9pt; font-family: Arial, sans-serif; color: black\">";
			text = text + "Ifsc code:</span></strong><b><span style=\"font-size: 9pt; font-family: Arial, sans-serif; color: black\">";
			text = text + "&nbsp;</span></b><span style=\"font-size: 9pt; font-family: Arial, sans-serif; color: black\">";
			text = text + "ExampleIfscCode</span></p>";
			text = text + "<p style='color: #222222; font-family: arial, sans-serif; font-size: 12.8px; margin: 0cm 0cm 0.0001pt; background-image: initial; background-repeat: initial'><strong><span style=\"font-size: 9pt; font-family: Arial, sans-serif; color: black\">";
			text = text + "Branch code:</span></strong><b><span style=\"font-size: 9pt; font-family: Arial, sans-serif; color: black\">";
			text = text + "&nbsp;</span></b><span style=\"font-size: 9pt; font-family: Arial, sans-serif; color: black\">";
			text = text + "ExampleBranchCode</span></p>";
			text = text + "<p style='color: #222222; font-family: arial, sans-serif; font-size: 12.8px; margin: 0cm 0cm 0.0001pt; background-image: initial; background-repeat: initial'><strong><span style=\"font-size: 9pt; font-family: Arial, sans-serif; color: black\">";
			text = text + "Micr code:</span></strong><b><span style=\"font-size: 9pt; font-family: Arial, sans-serif; color: black\">";
			text = text + "&nbsp;</span></b><span style=\"font-size: 9pt; font-family: Arial, sans-serif; color: black\">";
			text = text + "ExampleMicrCode</span></p>";
			text = text + "<p style='color: #222222; font-family: arial, sans-serif; font-size: 12.8px; margin: 0cm 0cm 0.0001pt; background-image: initial; background-repeat: initial'><strong><span style=\"font-size: 9pt; font-family: Arial, sans-serif; color: black\">";
			text = text + "Address:</span></strong><b><span style=\"font-size: 9pt; font-family: Arial, sans-serif; color: black\">";
			text = text + "&nbsp;</span></b><span style=\"font-size: 9pt; font-family: Arial, sans-serif; color: black\">";
			text = text + "ExampleAddress</span></p>";
			text = text + "<p style='color: #222222; font-family: arial, sans-serif; font-size: 12.8px; margin: 0cm 0cm 0.0001pt; background-image: initial; background-repeat: initial'><strong><span style=\"font-size: 9pt; font-family: Arial, sans-serif; color: black\">";
			text = text + "Account type:</span></strong><b><span style=\"font-size: 9pt; font-family: Arial, sans-serif; color: black\">";
			text = text + "&nbsp;</span></b><span style=\"font-size: 9pt; font-family: Arial, sans-serif; color: black\">";
			// Account type is the only plain sample value written as a word rather than an Example
			// placeholder.
			text = text + "Current</span></p>";
			text = text + "<p style='color: #222222; font-family: arial, sans-serif; font-size: 12.8px; margin: 0cm 0cm 0.0001pt; background-image: initial; background-repeat: initial'><strong><span style=\"font-size: 9pt; font-family: Arial, sans-serif; color: black\">";
			text = text + "Note:</span></strong><b><span style=\"font-size: 9pt; font-family: Arial, sans-serif; color: black\">";
			text = text + "&nbsp;</span></b><span style=\"font-size: 9pt; font-family: Arial, sans-serif; color: black\">";
			text = text + "Some note if you want to enter.&nbsp;</span></p>";
			// This body paragraph has no strong wrapper, so it reads as plain text between the
			// readable sample and the scrambled one.
			text = text + "<p style='color: #222222; font-family: arial, sans-serif; font-size: 12.8px; margin: 0cm 0cm 0.0001pt; background-image: initial; background-repeat: initial'><span style=\"font-size: 9pt; font-family: Arial, sans-serif; color: black\">";
			text = text + "Now all the values get encrypted by AES-32 bit encryption algorithm:</span></p>";
			text = text + "<p style='color: #222222; font-family: arial, sans-serif; font-size: 12.8px; margin: 0cm 0cm 0.0001pt; background-image: initial; background-repeat: initial'><span style=\"font-size: 9pt; font-family: Arial, sans-serif; color: black\">";
			text = text + "&nbsp;</span></p>";
			// The scrambled values from here to the note are fixed literals written into the page.
			// No cipher or split runs in this class, so editing this help text never touches
			// stored data.
			text = text + "<p style='color: #222222; font-family: arial, sans-serif; font-size: 12.8px; margin: 0cm 0cm 0.0001pt; background-image: initial; background-repeat: initial'><strong><span style=\"font-size: 9pt; font-family: Arial, sans-serif; color: black\">";
			// The label paragraph ends with its own &nbsp; span, and a separate spacer paragraph
			// follows, which gives one blank line before the rows.
			text = text + "Let&#39;s say after encryption data became:</span></strong><span style=\"font-size: 9pt; font-family: Arial, sans-serif; color: black\">";
			text = text + "&nbsp;</span></p>";
			text = text + "<p style='color: #222222; font-family: arial, sans-serif; font-size: 12.8px; margin: 0cm 0cm 0.0001pt; background-image: initial; background-repeat: initial'><span style=\"font-size: 9pt; font-family: Arial, sans-serif; color: black\">";
			text = text + "&nbsp;</span></p>";
			text = text + "<p style='color: #222222; font-family: arial, sans-serif; font-size: 12.8px; margin: 0cm 0cm 0.0001pt; background-image: initial; background-repeat: initial'><strong><span style=\"font-size: 9pt; font-family: Arial, sans-serif; color: black\">";
			text = text + "Bank name:</span></strong><span style=\"font-size: 9pt; font-family: Arial, sans-serif; color: black\">";
			text = text + "&nbsp;lfkgdlgjlgfdoigdfs</span></p>";
			text = text + "<p style='color: #222222; font-family: arial, sans-serif; font-size: 12.8px; margin: 0cm 0cm 0.0001pt; background-image: initial; background-repeat: initial'><strong><span style=\"font-size: 9pt; font-family: Arial, sans-serif; color: black\">";
			// In these rows the &nbsp; sits inside the bold label span instead of a span of its
			// own, so each row has two spans instead of three. It still renders as label, space,
			// value.
			text = text + "Account number:&nbsp;</span></strong><span style=\"font-size: 9pt; font-family: Arial, sans-serif; color: black\">";
			text = text + "dgjldjkgedl</span></p>";
			text = text + "<p style='color: #222222; font-family: arial, sans-serif; font-size: 12.8px; margin: 0cm 0cm 0.0001pt; background-image: initial; background-repeat: initial'><strong><span style=\"font-size: 9pt; font-family: Arial, sans-serif; color: black\">";
			text = text + "Ifsc code:&nbsp;</span></strong><span style=\"font-size: 9pt; font-family: Arial, sans-serif; color: black\">";
			text = text + ";aeifjeifjiwoe</span></p>";
			text = text + "<p style='color: #222222; font-family: arial, sans-serif; font-size: 12.8px; margin: 0cm 0cm 0.0001pt; background-image: initial; background-repeat: initial'><strong><span style=\"font-size: 9pt; font-family: Arial, sans-serif; color: black\">";
			text = text + "Branch code:&nbsp;</span></strong><span style=\"font-size: 9pt; font-family: Arial, sans-serif; color: black\">";
			text = text + "l;ajsfmfvjpegjejd</span></p>";
			text = text + "<p style='color: #222222; font-family: arial, sans-serif; font-size: 12.8px; margin: 0cm 0cm 0.0001pt; background-image: initial; background-repeat: initial'><strong><span style=\"font-size: 9pt; font-family: Arial, sans-serif; color: black\">";
			text = text + "Micr code:&nbsp;</span></strong><span style=\"font-size: 9pt; font-family: Arial, sans-serif; color: black\">";
			text = text + "soirdjge[oir</span></p>";
			text = text + "<p style='color: #222222; font-family: arial, sans-serif; font-size: 12.8px; margin: 0cm 0cm 0.0001pt; background-image: initial; background-repeat: initial'><strong><span style=\"font-size: 9pt; font-family: Arial, sans-serif; color: black\">";
			text = text + "Address:&nbsp;</span></strong><span style=\"font-size: 9pt; font-family: Arial, sans-serif; color: black\">";
			text = text + "sjgdiflget</span></p>";
			text = text + "<p style='color: #222222; font-family: arial, sans-serif; font-size: 12.8px; margin: 0cm 0cm 0.0001pt; background-image: initial; background-repeat: initial'><strong><span style=\"font-size: 9pt; font-family: Arial, sans-serif; color: black\">";
			text = text + "Account type:&nbsp;</span></strong><span style=\"font-size: 9pt; font-family: Arial, sans-serif; color: black\">";
			text = text + "osijfoerigermdss</span></p>";
			text = text + "<p style='color: #222222; font-family: arial, sans-serif; font-size: 12.8px; margin: 0cm 0cm 0.0001pt; background-image: initial; background-repeat: initial'><strong><span style=\"font-size: 9pt; font-family: Arial, sans-serif; color: black\">";
			text = text + "Note:</span></strong><b><span style=\"font-size: 9pt; font-family: Arial, sans-serif; color: black\">";
			text = text + "&nbsp;</span></b><span style=\"font-size: 9pt; font-family: Arial, sans-serif; color: black\">";
			// The <wbr /> marks a point where this long unbroken value may wrap on a narrow
			// screen. Without it the string has no break point and can run past the visible width.
			text = text + "ohdsshdfhsoihoighenafsif<wbr />hskfnsjiosfjoig</span></p>";
			text = text + "<p style='color: #222222; font-family: arial, sans-serif; font-size: 12.8px; margin: 0cm 0cm 0.0001pt; background-image: initial; background-repeat: initial'><span style=\"font-size: 9pt; font-family: Arial, sans-serif; color: black\">";
			text = text + "&nbsp;</span></p>";
			text = text + "<p style='color: #222222; font-family: arial, sans-serif; font-size: 12.8px; margin: 0cm 0cm 0.0001pt; background-image: initial; background-repeat: initial'><strong><span style=\"font-size: 9pt; font-family: Arial, sans-serif; color: black\">";
			// This heading introduces the Part One and Part Two blocks, which keep the same row
			// layout as the scrambled sample above.
			text = text + "After splition the data becomes:&nbsp;</span></strong></p>";
			text = text + "<p style='color: #222222; font-family: arial, sans-serif; font-size: 12.8px; margin: 0cm 0cm 0.0001pt; background-image: initial; background-repeat: initial'><span style=\"font-size: 9pt; font-family: Arial, sans-serif; color: black\">";
			text = text + "&nbsp;</span></p>";
			// The Part One values are shorter literals typed in directly; nothing computes them
			// from the scrambled sample.
			text = text + "<p style='color: #222222; font-family: arial, sans-serif; font-size: 12.8px; margin: 0cm 0cm 0.0001pt; background-image: initial; background-repeat: initial'><strong><span style=\"font-size: 9pt; font-family: Arial, sans-serif; color: black\">";
			text = text + "Part One:</span></strong></p>";
			text = text + "<p style='color: #222222; font-family: arial, sans-serif; font-size: 12.8px; margin: 0cm 0cm 0.0001pt; background-image: initial; background-repeat: initial'><strong><span style=\"font-size: 9pt; font-family: Arial, sans-serif; color: black\">";
			text = text + "Bank name:</span></strong><span style=\"font-size: 9pt; font-family: Arial, sans-serif; color: black\">";
			// The run of &nbsp; entities renders as visible spaces that HTML whitespace collapsing
			// would otherwise merge into one. The <wbr /> in the middle still permits a line
			// break.
			text = text + "&nbsp;lgfdoigdfs&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;<wbr />&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;</span></p>";
			text = text + "<p style='color: #222222; font-family: arial, sans-serif; font-size: 12.8px; margin: 0cm 0cm 0.0001pt; background-image: initial; background-repeat: initial'><strong><span style=\"font-size: 9pt; font-family: Arial, sans-serif; color: black\">";
			text = text + "Account number:&nbsp;</span></strong><span style=\"font-size: 9pt; font-family: Arial, sans-serif; color: black\">";
			text = text + "dgjld</span></p>";
			text = text + "<p style='color: #222222; font-family: arial, sans-serif; font-size: 12.8px; margin: 0cm 0cm 0.0001pt; background-image: initial; background-repeat: initial'><strong><span style=\"font-size: 9pt; font-family: Arial, sans-serif; color: black\">";
			text = text + "Ifsc code:&nbsp;</span></strong><span style=\"font-size: 9pt; font-family: Arial, sans-serif; color: black\">";
			text = text + ";aeifj</span></p>";
			text = text + "<p style='color: #222222; font-family: arial, sans-serif; font-size: 12.8px; margin: 0cm 0cm 0.0001pt; background-image: initial; background-repeat: initial'><strong><span style=\"font-size: 9pt; font-family: Arial, sans-serif; color: black\">";
			text = text + "Branch code:&nbsp;</span></strong><span style=\"font-size: 9pt; font-family: Arial, sans-serif; color: black\">";
			text = text + "l;ajsfm</span></p>";
			text = text + "<p style='color: #222222; font-family: arial, sans-serif; font-size: 12.8px; margin: 0cm 0cm 0.0001pt; background-image: initial; background-repeat: initial'><strong><span style=\"font-size: 9pt; font-family: Arial, sans-serif; color: black\">";
			text = text + "Micr code:&nbsp;</span></strong><span style=\"font-size: 9pt; font-family: Arial, sans-serif; color: black\">";
			text = text + "soird</span></p>";
			text = text + "<p style='color: #222222; font-family: arial, sans-serif; font-size: 12.8px; margin: 0cm 0cm 0.0001pt; background-image: initial; background-repeat: initial'><strong><span style=\"font-size: 9pt; font-family: Arial, sans-serif; color: black\">";
			text = text + "Address:&nbsp;</span></strong><span style=\"font-size: 9pt; font-family: Arial, sans-serif; color: black\">";
			text = text + "sjgd</span></p>";
			text = text + "<p style='color: #222222; font-family: arial, sans-serif; font-size: 12.8px; margin: 0cm 0cm 0.0001pt; background-image: initial; background-repeat: initial'><strong><span style=\"font-size: 9pt; font-family: Arial, sans-serif; color: black\">";
			text = text + "Account type:&nbsp;</span></strong><span style=\"font-size: 9pt; font-family: Arial, sans-serif; color: black\">";
			text = text + "osijfo</span></p>";
			text = text + "<p style='color: #222222; font-family: arial, sans-serif; font-size: 12.8px; margin: 0cm 0cm 0.0001pt; background-image: initial; background-repeat: initial'><strong><span style=\"font-size: 9pt; font-family: Arial, sans-serif; color: black\">";
			text = text + "Note:&nbsp;</span></strong><span style=\"font-size: 9pt; font-family: Arial, sans-serif; color: black\">";
			text = text + "ohdsshdfhsoihoi</span></p>";
			text = text + "<p style='color: #222222; font-family: arial, sans-serif; font-size: 12.8px; margin: 0cm 0cm 0.0001pt; background-image: initial; background-repeat: initial'><span style=\"font-size: 9pt; font-family: Arial, sans-serif; color: black\">";
			text = text + "&nbsp;</span></p>";
			// Part Two mirrors Part One row for row. Adding or renaming a field means editing the
			// plain sample, the scrambled sample and both part blocks, so the four lists stay
			// aligned.
			text = text + "<p style='color: #222222; font-family: arial, sans-serif; font-size: 12.8px; margin: 0cm 0cm 0.0001pt; background-image: initial; background-repeat: initial'><strong><span style=\"font-size: 9pt; font-family: Arial, sans-serif; color: black\">";
			text = text + "Part Two:</span></strong></p>";
			text = text + "<p style='color: #222222; font-family: arial, sans-serif; font-size: 12.8px; margin: 0cm 0cm 0.0001pt; background-image: initial; background-repeat: initial'><strong><span style=\"font-size: 9pt; font-family: Arial, sans-serif; color: black\">";
			text = text + "Bank name:</span></strong><span style=\"font-size: 9pt; font-family: Arial, sans-serif; color: black\">";
			text = text + "&nbsp;lfkgd</span></p>";
			text = text + "<p style='color: #222222; font-family: arial, sans-serif; font-size: 12.8px; margin: 0cm 0cm 0.0001pt; background-image: initial; background-repeat: initial'><strong><span style=\"font-size: 9pt; font-family: Arial, sans-serif; color: black\">";
			text = text + "Account number:&nbsp;</span></strong><span style=\"font-size: 9pt; font-family: Arial, sans-serif; color: black\">";
			text = text + "jkgedl</span></p>";
			text = text + "<p style='color: #222222; font-family: arial, sans-serif; font-size: 12.8px; margin: 0cm 0cm 0.0001pt; background-image: initial; background-repeat: initial'><strong><span style=\"font-size: 9pt; font-family: Arial, sans-serif; color: black\">";
			text = text + "Ifsc code:&nbsp;</span></strong><span style=\"font-size: 9pt; font-family: Arial, sans-serif; color: black\">";
			text = text + "eifjiwoe</span></p>";
			text = text + "<p style='color: #222222; font-family: arial, sans-serif; font-size: 12.8px; margin: 0cm 0cm 0.0001pt; background-image: initial; background-repeat: initial'><strong><span style=\"font-size: 9pt; font-family: Arial, sans-serif; color: black\">";
			text = text + "Branch code:&nbsp;</span></strong><span style=\"font-size: 9pt; font-family: Arial, sans-serif; color: black\">";
			text = text + "fvjpegjejd</span></p>";
			text = text + "<p style='color: #222222; font-family: arial, sans-serif; font-size: 12.8px; margin: 0cm 0cm 0.0001pt; background-image: initial; background-repeat: initial'><strong><span style=\"font-size: 9pt; font-family: Arial, sans-serif; color: black\">";
			text = text + "Micr code:&nbsp;</span></strong><span style=\"font-size: 9pt; font-family: Arial, sans-serif; color: black\">";
			text = text + "jge[oir</span></p>";
			text = text + "<p style='color: #222222; font-family: arial, sans-serif; font-size: 12.8px; margin: 0cm 0cm 0.0001pt; background-image: initial; background-repeat: initial'><strong><span style=\"font-size: 9pt; font-family: Arial, sans-serif; color: black\">";
			text = text + "Address:&nbsp;</span></strong><span style=\"font-size: 9pt; font-family: Arial, sans-serif; color: black\">";
			text = text + "iflget</span></p>";
			text = text + "<p style='color: #222222; font-family: arial, sans-serif; font-size: 12.8px; margin: 0cm 0cm 0.0001pt; background-image: initial; background-repeat: initial'><strong><span style=\"font-size: 9pt; font-family: Arial, sans-serif; color: black\">";
			text = text + "Account type:&nbsp;</span></strong><span style=\"font-size: 9pt; font-family: Arial, sans-serif; color: black\">";
			text = text + "erigermdss</span></p>";
			text = text + "<p style='color: #222222; font-family: arial, sans-serif; font-size: 12.8px; margin: 0cm 0cm 0.0001pt; background-image: initial; background-repeat: initial'><strong><span style=\"font-size: 9pt; font-family: Arial, sans-serif; color: black\">";
			text = text + "Note:&nbsp;</span></strong><span style=\"font-size: 9pt; font-family: Arial, sans-serif; color: black\">";
			text = text + "ghenafsifhskfnsjiosfjoig</span></p>";
			text = text + "<p style='color: #222222; font-family: arial, sans-serif; font-size: 12.8px; margin: 0cm 0cm 0.0001pt; background-image: initial; background-repeat: initial'><span style=\"font-size: 9pt; font-family: Arial, sans-serif; color: black\">";
			text = text + "&nbsp;</span></p>";
			text = text + "<p style='color: #222222; font-family: arial, sans-serif; font-size: 12.8px; margin: 0cm 0cm 0.0001pt; background-image: initial; background-repeat: initial'><span style=\"font-size: 9pt; font-family: Arial, sans-serif; color: black\">";
			text = text + "Now these parts are split on different places so the data becomes more secure.</span></p>";
			text = text + "<p style='color: #222222; font-family: arial, sans-serif; font-size: 12.8px; margin: 0cm 0cm 0.0001pt; background-image: initial; background-repeat: initial'><span style=\"font-size: 9pt; font-family: Arial, sans-serif; color: black\">";
			text = text + "&nbsp;</span></p>";
			text = text + "<p style='color: #222222; font-family: arial, sans-serif; font-size: 12.8px; margin: 0cm 0cm 0.0001pt; background-image: initial; background-repeat: initial'><span style=\"font-size: 9pt; font-family: Arial, sans-serif; color: black\">";
			// Two &nbsp; entities indent the heading. Its span sets 13.5pt, the only span size
			// above 9pt on the page, which makes it stand out as the section title.
			text = text + "&nbsp;&nbsp;</span><strong><span style=\"font-size: 13.5pt; font-family: Arial, sans-serif; color: black\">";
			text = text + "Advantage of splitting the data:</span></strong></p>";
			text = text + "<p style='color: #222222; font-family: arial, sans-serif; font-size: 12.8px; margin: 0cm 0cm 0.0001pt; background-image: initial; background-repeat: initial'><span style=\"font-size: 9pt; font-family: Arial, sans-serif; color: black\">";
			text = text + "&nbsp;</span></p>";
			// This bullet paragraph has no inner span, so it renders in the paragraph's own style:
			// #222222 at 12.8px, slightly larger and lighter than the 9pt black bullet after it.
			text = text + "<p style='color: #222222; font-family: arial, sans-serif; font-size: 12.8px; margin: 0cm 0cm 0.0001pt; background-image: initial; background-repeat: initial'>";
			// The leading asterisk is literal text, not a list item, so the bullet gets no list
			// indentation or marker styling.
			text = text + "* As mentioned above, by splitting the data one part is dependent on the other so your data is safe even if you loose your mobile phone or your password even.</p>";
			text = text + "<p style='color: #222222; font-family: arial, sans-serif; font-size: 12.8px; margin: 0cm 0cm 0.0001pt; background-image: initial; background-repeat: initial'><span style=\"font-size: 9pt; font-family: Arial, sans-serif; color: black\">";
			text = text + "* Your data is kept only with you and not even with SafeBox property.</span></p>";
			
			// loadDataWithBaseURL takes the string as it is, while loadData would need characters
			// such as the # in the colour codes to be percent-encoded. A null base URL loads the
			// page as about:blank. Quotes, apostrophes and spaces in the text are written as
			// entities.
			detailWebView.loadDataWithBaseURL(null, text, "text/html", "UTF-8", "");
		}
		catch(Exception ex)
		{
			// Logs the class and method name with the exception text. The activity is not
			// finished, so the user can still leave through either back route.
			appGlobal.logMessage("DetailDescription:onCreate:Exception with: " + ex.toString());
		}
	}

	/**
	 * super.onPause comes first, then the foreground flag is cleared. onResume sets it true again only
	 * when no logout is pending.
	 */
	@Override
	protected void onPause()
	{
		// super.onPause runs before the try, so the platform's pause handling is done even if
		// clearing the flag throws.
		super.onPause();
		try
		{
			// This pairs with setInForeground(true) in onResume. Between pause and resume the flag is
			// always false.
			appGlobal.setInForeground(false);
		} 
		catch(Exception ex)
		{
			// A failure to clear the foreground flag is only logged. super.onPause has already run, so the
			// lifecycle still completes.
			appGlobal.logMessage("DetailDescription: onPause: Exception with: " + ex.toString());
		}
	}

	/**
	 * Runs when the screen first appears and on every later return, including coming back from
	 * FullImage.
	 */
	@Override
	protected void onResume()
	{
		super.onResume();
		try
		{
			// A pending logout takes priority. In that case the foreground flag stays false from onPause
			// and the logout timer is not restarted.
			if(appGlobal.getLogoutPending() == true)
			{
				// Passes this activity to the logout operation as its context.
				appGlobal.startLogoutOperation(this);
			}
			else
			{
				// This path runs only when no logout is pending. It restores the foreground flag and
				// restarts the logout timer for the time spent on this screen.
				appGlobal.setInForeground(true);
				// imageClicked makes the same timer restart before leaving. Together they restart
				// the timer each time this screen becomes active and each time it hands off to
				// FullImage.
				appGlobal.startLogoutTimer(this);
			}
		} 
		catch(Exception ex)
		{
			// Catching here keeps onResume from throwing after super.onResume has run. The screen
			// still shows, with the flag and timer in whatever state the failed call left them.
			appGlobal.logMessage("DetailDescription: onResume: Exception with: " + ex.toString());
		}
	}
}
