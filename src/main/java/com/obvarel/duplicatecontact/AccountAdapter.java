/*
 * Feeds a spinner with AccountType items: the closed spinner shows each item's toString, which is
 * its name, through the platform's simple item layout, while each open drop-down row is built from
 * the accitem layout with the item's name, label and icon.
 */
package com.obvarel.duplicatecontact;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public final class AccountAdapter extends ArrayAdapter<AccountType> {

	private LayoutInflater inflater = null;

	public AccountAdapter(Context context, ArrayList<AccountType> accounts) {
		super(context, android.R.layout.simple_spinner_item, accounts);
		inflater = (LayoutInflater) getContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		setDropDownViewResource(R.layout.accitem);
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {

		View tmpView = convertView;
		// A recycled row is reused and only its three views are refilled; a new row is inflated
		// only when the list passes none.
		if (tmpView == null) {
			tmpView = inflater.inflate(R.layout.accitem, parent, false);
		}
		TextView secondAccountLine = (TextView) tmpView
				.findViewById(R.id.secondAccountLine);
		ImageView accountIcon = (ImageView) tmpView
				.findViewById(R.id.accountIcon);

		AccountType item = getItem(position);
		TextView firstAccountLine = (TextView) tmpView
				.findViewById(R.id.firstAccountLine);
		firstAccountLine.setText(item.getName());
		secondAccountLine.setText(item.getLabel());
		accountIcon.setImageDrawable(item.getIcon());
		return tmpView;
	}

}
