/*
 * Shows one stored mail entry and lets the user copy, reveal, edit or delete its fields. onCreate
 * binds the views and calls loadData, which posts the entry id to the server. LoadResponseHandler
 * then calls parseEntry, decryptFields, removeNullValues and updateUi on this activity, so the
 * plain string fields are the state these methods share. Edits go to CreateModifyMailEntry for a
 * result and deletes go through a confirmation dialog. Nearly every user action restarts the
 * application's logout timer, and the entry id comes from the launching intent's titleIntentKey
 * extra.
 */
package com.cyvizo.SafeBoxActivites.Mails;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import com.cyvizo.R;
import com.cyvizo.SafeBoxActivites.SafeBoxBaseActivity;

import common.ApplicationGlobal;
import common.CustomDialog;
import common.DataSplitter;
import common.DbConstants;
import common.EncryptorDecryptor;

import org.json.JSONObject;

public class Mails extends SafeBoxBaseActivity {

	/**
	 * Views bound in onCreate; the copy handlers read the matching string field, not the view
	 * text.
	 */
	TextView titleView, websiteView, emailView, passwordView, nameView,
			accountView, noteView, loginPasswordShowView;
	/**
	 * Plain values set by decryptFields and normalised by removeNullValues; they stay null until
	 * the first load reply is handled.
	 */
	String title, website, email, password, name, account, note;
	// used to see if login password is shown or hidden
	boolean passwordShown = false;
	//used to see if data is modified while going to edit screen
	boolean entryModified = false;
	/**
	 * Anchor view for the drop-down PopupMenu, tinted white in onCreate.
	 */
	ImageView helpImage;
	ApplicationGlobal app;
	ClipboardManager clipboard;

	/**
	 * Only RESULT_OK from the edit screen triggers a reload; any other result leaves the shown
	 * data as it is. entryModified is later passed back to this activity's own caller by
	 * onBackPressed and backArrowClicked.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {


		//data is modified so set the result code
		if (resultCode == RESULT_OK) {
			try {

				//set this to hide the password again
				loginPasswordShowView.setText("Show");
				// Reset to hidden because updateUi masks the password again after the reload.
				passwordShown = false;

				entryModified = true;
				loadData();
			} catch (Exception ex) {
				app.logMessage("Mails: onActivityResult: Exception with: "
						+ ex.toString());
			}
		}
		
	}

	/**
	 * Builds a MailEntry from the reply object's server columns. A missing column makes getString
	 * throw, so the result is null rather than partly filled, and the caller treats null as a
	 * parse failure.
	 */
	MailEntry parseEntry(JSONObject singleItem) {

		MailEntry modelObject=null;

		try {
			modelObject = new MailEntry();

			modelObject
					.setServerTitle(singleItem
							.getString(DbConstants.MailsTable.entryDetailColumn));
			modelObject
					.setServerAccount(singleItem
							.getString(DbConstants.MailsTable.accountColumn));
			modelObject
					.setServerWebsite(singleItem
							.getString(DbConstants.MailsTable.websiteColumn));

			modelObject.setServerName(singleItem
					.getString(DbConstants.MailsTable.nameColumn));
			modelObject.setServerEmail(singleItem
					.getString(DbConstants.MailsTable.entryEmailColumn));
			modelObject
					.setServerPassword(singleItem
							.getString(DbConstants.MailsTable.entryPasswordColumn));
			modelObject.setServerNote(singleItem
					.getString(DbConstants.MailsTable.noteColumn));

		} catch (Exception ex) {
			modelObject = null;
			app.logMessage("Mails: fillServerData: Exception with: " + ex.toString());
		}

		return modelObject;
	}

	/**
	 * Decrypts each field with the session key and init vector from the application object. The
	 * title is decrypted from its server part alone, while every other field first has its server
	 * and local parts joined by DataSplitter.combineData. If one decrypt throws, the fields after
	 * it keep their earlier values and the error is only logged.
	 */
	void decryptFields(MailEntry encryptedEntry) {

		try {
			EncryptorDecryptor encDec = new EncryptorDecryptor(this);
			DataSplitter ds = new DataSplitter(this);

			String encryptionKey = app.getEncryptionKey();// key for decryption
			String initVector = app.getInitVector();

			title = encDec.decrypt(encryptionKey, initVector,
					encryptedEntry.getServerTitle());
			name = encDec.decrypt(
					encryptionKey,
					initVector,
					ds.combineData(encryptedEntry.getServerName(),
							encryptedEntry.getLocalName()));
			website = encDec.decrypt(
					encryptionKey,
					initVector,
					ds.combineData(encryptedEntry.getServerWebsite(),
							encryptedEntry.getLocalWebsite()));
			email = encDec
					.decrypt(encryptionKey, initVector,
							ds.combineData(encryptedEntry.getServerEmail(),
									encryptedEntry.getLocalEmail()));
			account = encDec.decrypt(
					encryptionKey,
					initVector,
					ds.combineData(encryptedEntry.getServerAccount(),
							encryptedEntry.getLocalAccount()));
			password = encDec.decrypt(
					encryptionKey,
					initVector,
					ds.combineData(encryptedEntry.getServerPassword(),
							encryptedEntry.getLocalPassword()));
			note = encDec.decrypt(
					encryptionKey,
					initVector,
					ds.combineData(encryptedEntry.getServerNote(),
							encryptedEntry.getLocalNote()));

		} catch (Exception ex) {
			app.logMessage("Mails:fillDecryptedData: Exception with: "
					+ ex.toString());
		}
	}

	/**
	 * Returns the delete request as a JSON string: an emailData object with the user's login, the
	 * RandomString value and the entry id under the id column. Returns null on any JSON error,
	 * which DeleteConfirmListener checks before posting.
	 */
	final String getDeletePacket() {

		JSONObject deletionPacket=null;
		String emailData=null;

		try {
			JSONObject singleMailData = new JSONObject();

			singleMailData.put("Email", app.getUserEmail());
			singleMailData.put("EmailPassword", app.getUserPassword());
			//send the encryption key + init vector as random string
			singleMailData.put("RandomString",
					app.getEncryptionKey() + app.getInitVector());
			singleMailData.put(DbConstants.MailsTable.idColumn, getIntent()
					.getStringExtra("titleIntentKey"));


			deletionPacket = new JSONObject();
			deletionPacket.put("emailData", singleMailData);


			emailData=deletionPacket.toString();

		} catch (Exception ex) {
			app.logMessage("Mails: getDeletePacket: Exception with: "
					+ ex.toString());
			emailData = null;
		}

		return emailData;
	}

	/**
	 * Same shape as getDeletePacket, but returned as a JSONObject for loadData; null on failure.
	 */
	private JSONObject getSingleEntryDataPacket() {

		JSONObject singleMailData=null;
		JSONObject entryDataPacket=null;

		try {
			singleMailData = new JSONObject();
			singleMailData.put("Email", app.getUserEmail());
			singleMailData.put("EmailPassword", app.getUserPassword());
			singleMailData.put("RandomString",
					app.getEncryptionKey() + app.getInitVector());
			singleMailData.put(DbConstants.MailsTable.idColumn, getIntent()
					.getStringExtra("titleIntentKey"));

			entryDataPacket = new JSONObject();
			entryDataPacket.put("emailData", singleMailData);

		} catch (Exception ex) {
			app.logMessage("Mails: getSingleEntryDataPacket: Exception with: "
					+ ex.toString());
			entryDataPacket = null;
		}

		return entryDataPacket;
	}

	/**
	 * Posts the single-entry request to the getSingleEmailEntry service; the views change only
	 * when LoadResponseHandler handles the reply.
	 */
	private void loadData() {

		try {
			JSONObject packet = getSingleEntryDataPacket();

			if (packet != null) {
				app.httpClient.post(
						"https://192.168.10.25:1234/Service1.svc/getSingleEmailEntry", this,
						packet.toString(), new LoadResponseHandler(this));

			} else {
				//could not build the request packet
				app.logMessage("Mails: loadData: data packet got null");
			}

		} catch (Exception ex) {
			app.logMessage("Mails: loadData: Exception with: "
					+ ex.toString());
		}

	}

	/**
	 * Only shows the confirmation dialog; the request itself is sent by DeleteConfirmListener's
	 * primary button.
	 */
	final void performDeleteOperation() {

		try {
			//starting logout timer due to confirmation dialog
			app.startLogoutTimer(Mails.this);
			//start delete operation only when user gives confirmation
			new CustomDialog(this).showTwoButtonsDialog(
					"Are sure want to delete?", "Delete", "Cancel",
					new DeleteConfirmListener(this));

		} catch (Exception ex) {
			app.logMessage("Mails: performDeleteOperation: Exception with: "
					+ ex.toString());
		}
	}

	/**
	 * Hands the plain values to CreateModifyMailEntry as extras keyed by the table column names,
	 * together with createOrModify set to 11 and the same titleIntentKey id. onActivityResult
	 * reloads when that screen returns RESULT_OK.
	 */
	final void performEditOperation() {

		try {

			Intent intent = new Intent(this, CreateModifyMailEntry.class);
			intent.putExtra(DbConstants.MailsTable.entryDetailColumn, title);
			intent.putExtra(DbConstants.MailsTable.accountColumn, account);
			intent.putExtra(DbConstants.MailsTable.websiteColumn, website);
			intent.putExtra(DbConstants.MailsTable.nameColumn, name);
			intent.putExtra(DbConstants.MailsTable.entryEmailColumn, email);
			intent.putExtra(DbConstants.MailsTable.entryPasswordColumn,
					password);
			intent.putExtra(DbConstants.MailsTable.noteColumn, note);
			intent.putExtra("createOrModify", 11);
			intent.putExtra("titleIntentKey",
					getIntent().getStringExtra("titleIntentKey"));
			
			startActivityForResult(intent, 0);

			// Notifies the application object after starting the child, matching the
			// onActivityFinished calls made when activities close.
			app.onActivityStarted(this);

		} catch (Exception ex) {
			app.logMessage("Mails:performEditOperation:Exception with: "
					+ ex.toString());
		}

	}

	/**
	 * Replaces each value that is null, blank after trimming, or the literal text "null" with an
	 * empty string, so the views show an empty field instead. For example, "  " and "null" both
	 * become "", while " x " is kept untrimmed.
	 */
	final void removeNullValues() {

		try {
			if (title == null || title.trim().length() <= 0
					|| title.equals("null")) {
				title = "";
			}

			if (account == null || account.trim().length() <= 0
					|| account.equals("null")) {
				account = "";
			}

			if (password == null || password.trim().length() <= 0
					|| password.equals("null")) {
				password = "";
			}

			if (email == null || email.trim().length() <= 0
					|| email.equals("null")) {
				email = "";
			}

			if (website == null || website.trim().length() <= 0
					|| website.equals("null")) {
				website = "";
			}

			if (name == null || name.trim().length() <= 0
					|| name.equals("null")) {
				name = "";
			}

			if (note == null || note.trim().length() <= 0
					|| note.equals("null")) {
				note = "";
			}

		} catch (Exception ex) {
			app.logMessage("Mails: removeNullValues: Exception with: "
					+ ex.toString());
		}

	}

	/**
	 * Writes the string fields into their views. The password view always gets five asterisks
	 * here, and loginPasswordShowClicked swaps in the real value.
	 */
	final void updateUi() {

		try {
			titleView.setText(title);
			websiteView.setText(website);
			passwordView.setText("*****");
			emailView.setText(email);
			nameView.setText(name);
			accountView.setText(account);
			noteView.setText(note);

		} catch (Exception ex) {
			app.logMessage("Mails: updateUi: Exception with: " + ex.toString());

		}
	}

	/**
	 * This handler and the other copy handlers restart the logout timer, then put the field's
	 * plain value on the clipboard as both label and text. The password alone goes through a
	 * warning dialog first, in passwordClicked.
	 */
	public void accountClicked(View view) {

		try {
			app.startLogoutTimer(this);

			ClipData clip = ClipData.newPlainText(account, account);
			clipboard.setPrimaryClip(clip);
			Toast.makeText(this, "Account copied to clipboard",
					Toast.LENGTH_SHORT).show();

		} catch (Exception ex) {
			app.logMessage("Mails:accountClicked: Exception with: "
					+ ex.toString());
		}
	}

	/**
	 * Passes RESULT_OK to the caller only if an edit succeeded while this screen was open;
	 * otherwise the caller gets Android's default RESULT_CANCELED.
	 */
	public void backArrowClicked(View view) {
		
		
		if(entryModified){
			setResult(RESULT_OK);
		}

		finish();
		app.onActivityFinished(this);
	}

	/**
	 * Builds a fresh PopupMenu on each click, anchored to helpImage; MailMenuItemListener handles
	 * the choice.
	 */
	public void dropDownMenuClicked(View view) {

		try {
			app.startLogoutTimer(this);

			PopupMenu menu = new PopupMenu(this, helpImage);
			menu.getMenuInflater().inflate(R.menu.drop_down_menu,
					menu.getMenu());

			menu.setOnMenuItemClickListener(new MailMenuItemListener(Mails.this));
			menu.show();

		} catch (Exception ex) {
			app.logMessage("Mails: dropDownClicked: Exception with: "
					+ ex.toString());
		}
	}

	public void emailsClicked(View view) {

		try {
			app.startLogoutTimer(this);

			ClipData clip = ClipData.newPlainText(email, email);
			clipboard.setPrimaryClip(clip);
			Toast.makeText(this, "Email copied to clipboard",
					Toast.LENGTH_SHORT).show();

		} catch (Exception ex) {
			app.logMessage("Mails:emailsClicked: Exception with: "
					+ ex.toString());
		}

	}

	/**
	 * Toggles between the real password and the asterisk mask. passwordShown tracks which one is
	 * showing, and the label text flips between Show and Hide.
	 */
	public void loginPasswordShowClicked(View view) {

		try {
			app.startLogoutTimer(this);

			if (!passwordShown) {

				passwordView.setText(password);
				loginPasswordShowView.setText("Hide");
				passwordShown = true;

			} else {

				passwordView.setText("*****");
				loginPasswordShowView.setText("Show");
				passwordShown = false;
			}

		} catch (Exception ex) {
			app.logMessage("Mails: loginPasswordShowClicked: Exception with: "
					+ ex.toString());
		}

	}

	public void nameClicked(View view) {

		try {
			app.startLogoutTimer(this);

			ClipData clip = ClipData.newPlainText(name, name);
			clipboard.setPrimaryClip(clip);
			Toast.makeText(this, "Name copied to clipboard", Toast.LENGTH_SHORT)
					.show();

		} catch (Exception ex) {
			app.logMessage("Mails:nameClicked: Exception with: "
					+ ex.toString());
		}
	}

	public void noteClicked(View view) {

		try {
			app.startLogoutTimer(this);

			ClipData clip = ClipData.newPlainText(note, note);
			clipboard.setPrimaryClip(clip);
			Toast.makeText(this, "Note copied to clipboard", Toast.LENGTH_SHORT)
					.show();

		} catch (Exception ex) {
			app.logMessage("Mails:noteClicked: Exception with: "
					+ ex.toString());
		}

	}

	/**
	 * Mirrors backArrowClicked and does not call super, so the activity is finished here
	 * explicitly along with the application notification.
	 */
	@Override
	public void onBackPressed() {

		
		if(entryModified){
			setResult(RESULT_OK);
		}
  
		finish();
		app.onActivityFinished(this);

		return;
	}

	/**
	 * The application object is fetched before the try so the catch can log through it. loadData
	 * runs last because its reply needs the views and clipboard bound above.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		app = (ApplicationGlobal) getApplicationContext();

		try {
			super.onCreate(savedInstanceState);

			setContentView(R.layout.activity_mails);
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);

			initializeBaseView();

			helpImage = findViewById(R.id.imgHelp);

			titleView = findViewById(R.id.txtMailTitle);
			websiteView = findViewById(R.id.txtMailWebsite);
			emailView = findViewById(R.id.txtMailEntryEmail);
			passwordView = findViewById(R.id.txtMailEntryPassword);
			nameView = findViewById(R.id.txtMailName);
			accountView = findViewById(R.id.txtMailAccount);
			noteView = findViewById(R.id.txtMailNote);
			loginPasswordShowView = findViewById(R.id.txtMailLoginPasswordShow);
			// The clipboard service is cached here for every copy handler and for
			// CopyPasswordListener.
			clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

			helpImage.setColorFilter(Color.parseColor("#ffffff"));

			loadData();

		} catch (Exception ex) {
			app.logMessage("Mails: onCreate: Exception with: " + ex.toString());
		}
	}

	/**
	 * Marks the app as in the background; onResume sets it back.
	 */
	@Override
	protected void onPause() {
		super.onPause();

		try {
			app.setInForeground(false);
		} catch (Exception ex) {
			app.logMessage("Mails: onPause: Exception with: " + ex.toString());

		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		try {

			//handle the case when logout pending should be true
			if (app.getLogoutPending()) {
				// start the logout operation and log them out immediatly
				app.startLogoutOperation(this);
				// Returns before marking the app as in the foreground or restarting the timer,
				// because the logout operation takes over.
				return;
			}

			app.setInForeground(true);
			app.startLogoutTimer(this);
		} catch (Exception ex) {
			app.logMessage("Mails: onResume: Exception with: " + ex.toString());
		}
	}

	/**
	 * The copy is left to CopyPasswordListener, which copies only when the user presses Copy
	 * anyway.
	 */
	public void passwordClicked(View view) {

		try {
			app.startLogoutTimer(this);

			new CustomDialog(this).showTwoButtonsDialog("You are copying the critical information on clipboard and this may be used by other application.", "Copy anyway", "Cancel", new CopyPasswordListener(this));

		} catch (Exception ex) {
			app.logMessage("Mails:passwordClicked: Exception with: "
					+ ex.toString());
		}

	}

	public void titleClicked(View view) {

		try {
			app.startLogoutTimer(this);

			ClipData clip = ClipData.newPlainText(title, title);
			clipboard.setPrimaryClip(clip);
			Toast.makeText(this, "Title copied to clipboard", Toast.LENGTH_SHORT)
					.show();

		} catch (Exception ex) {
			app.logMessage("Mails:titleClicked: Exception with: "
					+ ex.toString());
		}
	}

	public void websiteClicked(View view) {

		try {
			app.startLogoutTimer(this);

			ClipData clip = ClipData.newPlainText(website, website);
			clipboard.setPrimaryClip(clip);
			Toast.makeText(this, "Website copied to clipboard",
					Toast.LENGTH_SHORT).show();

		} catch (Exception ex) {
			app.logMessage("Mails:websiteClicked: Exception with: "
					+ ex.toString());
		}
	}


}
