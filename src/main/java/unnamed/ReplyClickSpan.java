/*
 * Makes the "@name" at the start of a reply clickable. A tap opens that person's public profile,
 * started from the activity the comments adapter belongs to.
 */
package unnamed;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import com.calbetro.probasilive.activity.Public_Profile_Activity;
import com.calbetro.probasilive.network.FeedApi;

/** The "@name" at the start of a reply: a tap opens that person's profile. */
public final class ReplyClickSpan extends ClickableSpan {

    public final CommentsAdapter adapter;
    public final FeedApi.Person person;

    public ReplyClickSpan(CommentsAdapter adapter, FeedApi.Person person) {
        this.adapter = adapter;
        this.person = person;
    }

    @Override
    public void onClick(View widget) {
        // Without a public id there is no profile to open, so the tap does nothing. The id goes to
        // the profile screen as the user_id extra.
        if (person.publicId == null) return;
        adapter.activity.startActivity(new Intent(adapter.activity, Public_Profile_Activity.class).putExtra("user_id", person.publicId));
    }
}
