/*
 * Stand-in for Google+ Person (com.google.android.gms.plus.model.people), which no registry here
 * serves: the members this app calls (display name, profile image URL) and the Organizations
 * type it declares a field of. PlusClient.getCurrentPerson() makes it from the device account.
 */
package com.google.android.gms.plus.model.people;

public class Person {

	/** A person's organisation; only used as a type by the app. */
	public interface Organizations {
	}

	public static class Image {
		private final String mUrl;

		public Image(String url) {
			mUrl = url;
		}

		public String getUrl() {
			return mUrl;
		}
	}

	private final String mDisplayName;
	private final Image mImage;

	public Person(String displayName, String imageUrl) {
		mDisplayName = displayName;
		mImage = new Image(imageUrl);
	}

	public String getDisplayName() {
		return mDisplayName;
	}

	public Image getImage() {
		return mImage;
	}
}
