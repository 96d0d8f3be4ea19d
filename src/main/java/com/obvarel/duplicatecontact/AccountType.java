/*
 * Describes one contacts account for display and matching. The constructor takes the label and
 * icon from the account's authenticator description through the package manager, falling back to a
 * bundled logo, and the static helpers build the name-plus-type key that the settings screen and
 * the contacts scan compare.
 */
package com.obvarel.duplicatecontact;

import android.accounts.AuthenticatorDescription;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.util.Log;

public final class AccountType {

	private CharSequence	label;
	private Drawable	icon;
	private String name;
	private String type;
	
	public AccountType(Context context, String accountName, AuthenticatorDescription desc) {
		name = accountName;
		icon= context.getResources().getDrawable(R.drawable.logo_contacts);
		if (desc != null) {
			type = desc.type;
			String packageName = desc.packageName;
			PackageManager pm = context.getPackageManager();
			if (desc.labelId != 0) {
				label = pm.getText(packageName, desc.labelId, null);
				if (label == null) {
					label = "";
				}
			} else {
				label ="";
			}
			if (desc.iconId != 0) {
				icon = pm.getDrawable(packageName, desc.iconId, null);
				if (icon == null) {
					icon = context.getResources().getDrawable(R.drawable.logo_contacts);
				}
			}
		} else {
			// With no authenticator, only an account named exactly PHONE gets a type and the phone
			// icon; any other leaves type and label null.
			if ("PHONE".equals(accountName)) {
				type ="com.android.localphone";
				icon = context.getResources().getDrawable(R.drawable.ic_phone_white_24dp);
			}
		}
	}
	public final String getName() {
		return name;
	}
	public final CharSequence getLabel() {
		return label;
	}
	public final Drawable getIcon() {
		return icon;
	}
	
	@Override
	public final String toString() {
		return name;
	}
	
	/**
	 * Joins name and type with a plus, for example name a and type b give a+b; a null part is
	 * written as the text null.
	 */
	public static String makeKey(String name, String type) {
		return new StringBuilder(String.valueOf(name)).append("+").append(type).toString();
	}
	
	/**
	 * Returns the first description whose type matches, or null after logging when none does.
	 */
	public static AuthenticatorDescription findDescription(String type, AuthenticatorDescription[] descriptions) {
		for (int i = 0; i < descriptions.length; ++i) {
			if (descriptions[i].type.equals(type)) {
				return descriptions[i];
			}
		}
		Log.i("ContactsDupActivity","Unable to find matching authenticator " + type);
		return null;
	}
	public static String keyOf(AccountType aType) {
		return makeKey(aType.name, aType.type);
	}
}
