/*
 * Shows another user's public profile from the server's answer. On failure it only shows a
 * no-internet message. An unsuccessful answer, or one without an account, shows the server's error
 * and closes the screen. A good answer is stored on the activity, then drives the views: name and
 * images, location, gender and age, verified badge, online state, level, counts, friend state,
 * agency, voice room, decorations, and the album and top-supporter lists. Both callbacks do
 * nothing once the activity is finishing or destroyed.
 */
package unnamed;

import android.view.View;

import com.bumptech.glide.Glide;
import com.calbetro.probasilive.activity.Public_Profile_Activity;
import com.calbetro.probasilive.network.model.ApiModels;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Fills the public profile from the server's answer; a failure closes the screen with a message. */
public final class PublicProfileCallback implements Callback {
    public final Public_Profile_Activity activity;

    public PublicProfileCallback(Public_Profile_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // A reply can arrive after the screen has closed; touching its views then, or handing a
        // destroyed activity to Glide, would fail.
        if (activity.isFinishing() || activity.isDestroyed()) return;
        activity.showToast(activity.getString(StringResources.no_internet));
    }

    @Override
    public void onResponse(Call call, Response response) {
        Public_Profile_Activity a = activity;
        if (a.isFinishing() || a.isDestroyed()) return;
        ApiModels.PublicProfileResponse r = (ApiModels.PublicProfileResponse) response.body();
        // An answer without an account counts as a failure even when the HTTP call succeeded.
        if (!response.isSuccessful() || r == null || r.account == null) {
            a.showToast(a.extractErrorMessage(response));
            a.finish();
            return;
        }
        // The whole answer is kept and the screen is marked loaded before any view is filled.
        a.profileData = r;
        a.isLoaded = true;
        ApiModels.Profile p = r.profile;
        if (p != null) {
            a.userNameText.setText(p.name);
            Glide.with(a).load(p.avatarUrl).placeholder(DrawableIds.sample_profile_img).error(DrawableIds.sample_profile_img).into(a.profileImage);
            if (a.coverImage != null && p.coverUrl != null) Glide.with(a).load(p.coverUrl).centerCrop().into(a.coverImage);
            // An empty location falls back to the country: location "" with country "X" shows "X".
            // If both are null or empty, the text is blank and the line below hides its parent
            // row.
            String loc = p.location == null || p.location.isEmpty() ? p.country : p.location;
            a.locationText.setText(loc == null ? "" : loc);
            ((View) a.locationText.getParent()).setVisibility(loc == null || loc.isEmpty() ? View.GONE : View.VISIBLE);
            // Gender matches either word in any case, so "male" counts. Any other value, or null,
            // hides the gender box. The icon is turned 180 degrees for male and left as is
            // otherwise.
            boolean male = "MALE".equalsIgnoreCase(p.gender), female = "FEMALE".equalsIgnoreCase(p.gender);
            a.genderBox.setVisibility(male || female ? View.VISIBLE : View.GONE);
            a.genderIcon.setRotation(male ? 180f : 0f);
            // A zero or negative age leaves the age text blank.
            int age = PriceFormatter.ageFromBirthDate(p.dateOfBirth);
            a.ageText.setText(age > 0 ? String.valueOf(age) : "");
        }
        a.userIdText.setText(a.getString(StringResources.id_prefix, a.getDisplayUserId()));
        a.badgeIcon.setVisibility(r.account.verified ? View.VISIBLE : View.GONE);
        // INVISIBLE keeps the dot's space in the layout, so the row does not shift when the user
        // is offline.
        a.onlineSign.setVisibility(r.isOnline ? View.VISIBLE : View.INVISIBLE);
        a.onlineStatusText.setText(r.isOnline ? a.getString(StringResources.online) : "");
        if (r.level != null && r.level.iconUrl != null && !r.level.iconUrl.isEmpty()) {
            a.levelIcon.setVisibility(View.VISIBLE);
            Glide.with(a).load(r.level.iconUrl).into(a.levelIcon);
        } else {
            a.levelIcon.setVisibility(View.GONE);
        }
        ApiModels.Counts c = r.counts;
        ApiModels.Relation rel = r.relation;
        // Each count comes from counts if present, then from relation, else 0. For example, null
        // counts and friends 5 in relation shows "5".
        a.friendCountText.setText(String.valueOf(c != null ? c.friends : rel != null ? rel.friends : 0));
        a.followingCountText.setText(String.valueOf(c != null ? c.following : rel != null ? rel.following : 0));
        a.followersCountText.setText(String.valueOf(c != null ? c.followers : rel != null ? rel.followers : 0));
        // friendStatus must be set before updateFriendIcon runs, which reads it. It is "NONE" when
        // there is no relation or no state.
        a.friendStatus = rel != null && rel.friendState != null ? rel.friendState : "NONE";
        a.updateFriendIcon();
        a.agencyText.setText(r.agency != null && r.agency.name != null ? r.agency.name : "");
        boolean inRoom = r.voiceRoom != null && r.voiceRoom.id != null;
        a.audioPartyBox.setVisibility(inRoom ? View.VISIBLE : View.GONE);
        // The room the user is in opens from the profile.
        if (inRoom) a.audioPartyBox.setOnClickListener(new ClickDispatcher(a, r.voiceRoom.id, (byte) 12));
        // With no decorations, the frame and badge keep whatever they showed before.
        if (r.decorations != null) {
            if (r.decorations.frame != null) a.profileFrame.setDecoration(r.decorations.frame);
            ApiModels.Decoration badge = r.decorations.topBadge();
            a.badgeBox.setVisibility(badge != null ? View.VISIBLE : View.GONE);
            if (badge != null) a.profileBadge.show(badge);
        }
        // The list is cleared before adding, so a repeated answer replaces the photos rather than
        // doubling them. The list is hidden when no photos remain.
        a.albumAdapter.photos.clear();
        if (r.photos != null) a.albumAdapter.photos.addAll(r.photos);
        a.albumAdapter.notifyDataSetChanged();
        a.albumList.setVisibility(a.albumAdapter.photos.isEmpty() ? View.GONE : View.VISIBLE);
        // The supporters are handled the same way: replaced, the adapter told, and the box hidden
        // when the list is empty.
        a.topSupportersAdapter.supporters.clear();
        if (r.topSupporters != null) a.topSupportersAdapter.supporters.addAll(r.topSupporters);
        a.topSupportersAdapter.notifyDataSetChanged();
        a.topSupporterBox.setVisibility(a.topSupportersAdapter.supporters.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
