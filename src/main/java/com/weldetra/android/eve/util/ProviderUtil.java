/*
 * Builds a list of device contacts that have at least one phone number or email address, by
 * reading the Android contacts provider three times. The first query makes one Contacts object per
 * contact row, holding its id, display name and thumbnail URI. The next two read every phone and
 * email data row and group the values by contact id in two maps. Those values are then attached to
 * the contacts by id, and contacts left with neither are dropped.
 */
package com.weldetra.android.eve.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.weldetra.android.eve.model.Contacts;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import timber.log.Timber;

public class ProviderUtil {

    /**
     * Runs all three queries synchronously on the calling thread and returns a new list in the
     * order the provider returned the contact rows; the caller needs contacts read permission,
     * since the resolver throws a SecurityException otherwise.
     */
    public static List<Contacts> getContacts(Context mContext){
        Uri static_contacts = ContactsContract.Contacts.CONTENT_URI;
        Uri static_phoneNumbers = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
        Uri static_emails = ContactsContract.CommonDataKinds.Email.CONTENT_URI;

        // Both maps are keyed by the contact id as a string, the same form passed to setId, and
        // each value list keeps the provider's row order.
        ArrayMap<String,List<String>> phone_maps = new ArrayMap<>();
        ArrayMap<String,List<String>> email_maps = new ArrayMap<>();
        List<Contacts> contacts = new ArrayList<>();

        String[] CONTACTS_FIELDS = {ContactsContract.Contacts._ID,ContactsContract.Contacts.DISPLAY_NAME,ContactsContract.Contacts.PHOTO_THUMBNAIL_URI};
        String[] PHONE_FIELDS = {ContactsContract.CommonDataKinds.Phone.CONTACT_ID,ContactsContract.CommonDataKinds.Phone.NUMBER};
        String[] EMAIL_FIELDS = {ContactsContract.CommonDataKinds.Email.CONTACT_ID,ContactsContract.CommonDataKinds.Email.DATA};

        // A null cursor is only logged, which leaves the list empty, so the method then returns an
        // empty list.
        Cursor static_cursor = mContext.getContentResolver().query(static_contacts,CONTACTS_FIELDS,null,null,null);
        if(static_cursor!=null) {
            while (static_cursor.moveToNext()) {
                Contacts aContact = new Contacts();

                String name = static_cursor.getString(static_cursor.getColumnIndex("display_name"));
                String id = static_cursor.getString(static_cursor.getColumnIndex("_id"));
                String avatar = static_cursor.getString(static_cursor.getColumnIndex("photo_thumb_uri"));

                aContact.setName(name);
                aContact.setId(id);
                aContact.setAvatar(avatar);

                contacts.add(aContact);
            }
            static_cursor.close();
        }else{
            Timber.d("Get Contact Cursor failed!!!");
        }

        Cursor cursor_phone = mContext.getContentResolver().query(static_phoneNumbers,PHONE_FIELDS,null,null,null);
        if(cursor_phone!=null){
            while (cursor_phone.moveToNext()){
                String id = cursor_phone.getString(cursor_phone.getColumnIndex("contact_id"));
                String phoneNumber = cursor_phone.getString(cursor_phone.getColumnIndex("data1"));

                // Null or empty numbers are skipped; a number that repeats for the same contact is
                // kept as a separate entry.
                if(!TextUtils.isEmpty(phoneNumber)) {
                    if (phone_maps.get(id) == null) {
                        List<String> numbers = new ArrayList<>();
                        numbers.add(phoneNumber);
                        phone_maps.put(id, numbers);
                    } else {
                        phone_maps.get(id).add(phoneNumber);
                    }
                }
            }
            cursor_phone.close();
        }else{
            Timber.d("Get phoneNumber Cursor failed!!!");
        }

        Cursor cursor_email = mContext.getContentResolver().query(static_emails,EMAIL_FIELDS,null,null,null);
        if(cursor_email!=null){
            while (cursor_email.moveToNext()){
                String id = cursor_email.getString(cursor_email.getColumnIndex("contact_id"));
                String email = cursor_email.getString(cursor_email.getColumnIndex("data1"));

                if(!TextUtils.isEmpty(email)) {
                    if (email_maps.get(id) == null) {
                        List<String> emails = new ArrayList<>();
                        emails.add(email);
                        email_maps.put(id, emails);
                    } else {
                        email_maps.get(id).add(email);
                    }
                }
            }
            cursor_email.close();
        }else{
            Timber.d("Get email Cursor failed!!!");
        }

        // Phone or email rows whose contact id matches no contact row are never attached to
        // anything.
        for(Contacts contact : contacts){
            if(phone_maps.get(contact.getId())!=null){
                contact.addPhoneNumbers(phone_maps.get(contact.getId()));
            }

            if(email_maps.get(contact.getId())!=null){
                contact.addEmails(email_maps.get(contact.getId()));
            }
        }

        // Removal goes through the iterator, since removing from the list inside a for-each loop
        // throws ConcurrentModificationException. Example: contacts c1, c2 and c3, with phone rows
        // (c1, n1), (c1, n2) and (c2, empty) and an email row (c3, e1), give c1 two numbers, c3
        // one email and c2 nothing, so c2 is removed.
        Iterator<Contacts> iterator = contacts.iterator();
        while (iterator.hasNext()){
            Contacts contacts_ = iterator.next();
            if(contacts_.getPhoneNumbers().size()==0 && contacts_.getEmails().size()==0){
                iterator.remove();
            }
        }

        return contacts;
    }
}
