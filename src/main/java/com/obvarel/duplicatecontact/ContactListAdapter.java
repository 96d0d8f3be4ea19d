/*
 * Shows a contact list whose entries can be hidden without being removed: getCount and
 * toRawPosition let the view see only non-hidden items, and getView maps each visible row back to
 * its raw index. The bulk methods set the hidden or selected flag across the whole list, sort it
 * or drop selected entries, then notify observers so the list redraws. The checkbox listener set
 * in getView writes row changes back into the items, and getCheckedPositions reads them as raw
 * indices.
 */
package com.obvarel.duplicatecontact;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;

public final class ContactListAdapter extends ArrayAdapter {
    private LayoutInflater inflater = null;
    private ArrayList items = null;

    public ContactListAdapter(Context context, ArrayList arrayList) {
        super(context, R.layout.listitem, arrayList);
        inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        items = arrayList;
    }

    // maps a visible position to its index in the full list, skipping hidden entries
    public final int toRawPosition(int position) {
        // This pass counts hidden entries among raw indices 0 to position; the loop below then
        // walks past that many further non-hidden entries, stepping over hidden ones. Example:
        // hidden flags [true, true, false] and position 0 give a count of 1, offset 1 hits a
        // hidden entry and is skipped, offset 2 reaches a visible one, so the result is 2.
        // Position must be below getCount, or items.get runs past the end.
        int hiddenCount=0;
        for(int i=0;i<=position;i++) {
            hiddenCount=((ContactItem) items.get(i)).isHidden()?hiddenCount+1:hiddenCount;
        }
        int offset=0;
        int visiblePassed = 0;
        while (visiblePassed < hiddenCount) {
            offset++;
            visiblePassed = ((ContactItem) items.get(position + offset)).isHidden() ? visiblePassed - 1 : visiblePassed;
            visiblePassed++;
        }
        return position + offset;
    }

    /**
     * Clears every hidden flag, making all entries visible again; selected flags are left as they
     * are.
     */
    public final void clearSelection() {
        for(int i=0; i < items.size(); i++)
            ((ContactItem)items.get(i)).setHidden(false);
        notifyDataSetChanged();
        notifyDataSetInvalidated();
    }

    public final void sortContacts(boolean byName) {
        Comparator comparator;
        if(byName)
            comparator = new NameComparator();
        else
            comparator = new NumberComparator();
        Collections.sort(items, comparator);
        notifyDataSetChanged();
        notifyDataSetInvalidated();
    }

    /**
     * Hides each entry that is neither a duplicate nor selected and unhides the rest, so only
     * duplicates and checked entries stay visible.
     */
    public final void invertSelection() {
        for (int i = 0; i < items.size(); i++){
            if(!((ContactItem)items.get(i)).isDuplicate() && ! ((ContactItem)items.get(i)).isSelected())
                ((ContactItem)items.get(i)).setHidden(true);
            else ((ContactItem)items.get(i)).setHidden(false);
        }
        notifyDataSetChanged();
        notifyDataSetInvalidated();
    }

    public final void setAllChecked(boolean checked) {
        for(int i=0; i < items.size(); i++)
            ((ContactItem)items.get(i)).setSelected(checked);
        notifyDataSetChanged();
        notifyDataSetInvalidated();
    }

    /**
     * Returns raw list indices, hidden entries included, boxed as Integer.
     */
    public final ArrayList getCheckedPositions() {
        ArrayList listpos=new ArrayList();
        for(int i=0; i < items.size(); i++)
            if(((ContactItem)items.get(i)).isSelected())
                listpos.add(i);
        return listpos;
    }

    public final void removeChecked() {
        // Removal goes through the iterator so the list can shrink during the walk without a
        // ConcurrentModificationException.
        Iterator it = items.iterator();
        while (it.hasNext())
            if(((ContactItem)it.next()).isSelected())
                it.remove();
        notifyDataSetChanged();
        notifyDataSetInvalidated();
    }

    public final int getCount() {
        int hiddenCount=0;
        for (int i=0;i<items.size();i++)
            if(((ContactItem) items.get(i)).isHidden()) hiddenCount++;
        return items.size()-hiddenCount;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        int pos=toRawPosition(position);
        View v = convertView;
        if (convertView == null)
            v=inflater.inflate(R.layout.listitem, parent, false);
        ContactItem entry = (ContactItem) items.get(pos);
        CheckBox checkBox = (CheckBox)v.findViewById(R.id.checkTextView1);
        // The listener is replaced before setChecked, so a recycled view's old listener cannot
        // write this entry's state into the record it used to show.
        checkBox.setOnCheckedChangeListener(new CheckChangeListener(this, entry));
        checkBox.setChecked(entry.isSelected());
        TextView nameButton = (TextView)v.findViewById(R.id.textView1);
        if(MainActivity.sortedByNumber)
            nameButton.setText(entry.getShortTitle());
        else
            nameButton.setText(entry.getSummary());

        // A null account clears the image, so a recycled row does not keep the previous contact's
        // icon.
        AccountType accountType = entry.getAccount();
        if (accountType != null)
            ((ImageView) v.findViewById(R.id.imageAccount)).setImageDrawable(accountType.getIcon());
        else
            ((ImageView) v.findViewById(R.id.imageAccount)).setImageDrawable(null);
        return v;
    }
}
