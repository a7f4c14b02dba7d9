/*
 * Routes clicks from many screens through one listener: each instance holds a byte action code, an
 * owner object and a clicked item, and onClick switches on the code to cast both to the types that
 * case expects. Codes 0 to 28 have their own cases, and every other code falls to the mic seat
 * case. Most cases either update the owner's selection state and refresh its adapter, or build a
 * dialog, sheet or popup. The buttons in those dialogs and sheets get further listener objects
 * that carry their own mode bytes. Case 25 builds new instances of this class with code 24 for its
 * popup rows.
 */
package unnamed;

import com.bumptech.glide.Glide;
import com.calbetro.probasilive.R;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;

import com.calbetro.probasilive.activity.work_center.Agency_center_Activity;
import com.calbetro.probasilive.activity.Admin_List_Activity;
import com.calbetro.probasilive.activity.Admin_Statement_Activity;
import com.calbetro.probasilive.activity.Admin_User_Activity;
import com.calbetro.probasilive.activity.Block_List_Activity;
import com.calbetro.probasilive.activity.Chat_Activity;
import com.calbetro.probasilive.activity.Edit_Profile_Activity;
import com.calbetro.probasilive.activity.Host_Activity;
import com.calbetro.probasilive.activity.Host_Requiest_Activity;
import com.calbetro.probasilive.activity.Invitation_Bonus_Activity;
import com.calbetro.probasilive.activity.LiveStreaming;
import com.calbetro.probasilive.activity.MediaViewActivity;
import com.calbetro.probasilive.activity.Public_Profile_Activity;
import com.calbetro.probasilive.activity.Voice_room_Activity;
import com.calbetro.probasilive.activity.diamond_seller.Diamond_Package_Activity;
import com.calbetro.probasilive.games.car.CarGameBottomSheetDialogFragment;
import com.calbetro.probasilive.games.car.CarHistoryAdapter;
import com.calbetro.probasilive.model.MicSeat;
import com.calbetro.probasilive.model.RechargeHistory;
import com.calbetro.probasilive.model.UserDecorItem;
import com.calbetro.probasilive.network.TopUpApi;
import com.calbetro.probasilive.network.invite.InviteApi;
import com.calbetro.probasilive.network.model.AdminCenterModels;
import com.calbetro.probasilive.network.model.ApiModels;
import com.calbetro.probasilive.network.model.GiftModels;
import com.calbetro.probasilive.network.model.HostModels;
import com.calbetro.probasilive.network.model.RoomModels;
import com.calbetro.probasilive.network.room.ApiClient;
import com.calbetro.probasilive.network.room.model.EmojiItem;
import com.calbetro.probasilive.network.room.model.SearchUserItem;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.opensource.svgaplayer.SVGAImageView;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public final class ClickDispatcher2 implements View.OnClickListener {
  /**
   * Selects the branch in onClick. No code is rejected when the instance is built: any value
   * outside 0 to 28 reaches the mic seat branch.
   */
  private final byte   action;
  /**
   * The owner whose state a branch reads or changes. Its real type depends on action, and a
   * mismatch only shows as a ClassCastException when the view is clicked.
   */
  private final Object target;
  /**
   * The clicked row's data, or for some codes a popup, sheet or view. Its type is likewise fixed
   * by action.
   */
  private final Object payload;

  /**
   * The parameter order (target, payload, action) differs from the field order, so callers pass
   * the code last, as case 25 does.
   */
  public ClickDispatcher2(Object target, Object payload, byte action) {
    this.action = action; this.target = target; this.payload = payload;
  }

  @Override
  public final void onClick(View v) {
    switch (action) {
      case 0: { // open the public profile of the row's user
        RowHolder s=(RowHolder)target; AdminCenterModels.DetailRow r=(AdminCenterModels.DetailRow)payload;
        // A null or empty userId makes the click do nothing instead of opening a profile with no
        // user.
        if(r.userId!=null&&!r.userId.isEmpty()) Public_Profile_Activity.start(s.activity,r.userId); break; }
      case 1: { // admin list filter chips
        Admin_List_Activity s=(Admin_List_Activity)target; AdminCenterModels.StFilter f=(AdminCenterModels.StFilter)payload;
        // A null key, or a click on the chip that already matches searchText, returns early, so
        // re-tapping the active filter does not reload page 1.
        if(f.key==null||f.key.equals(s.searchText)) break;
        s.searchText=f.key;
        // Only the clicked child v ends up selected. Every other chip in filtersLayout is
        // deselected in the same pass.
        for(int i=0;i<s.filtersLayout.getChildCount();i++) s.filtersLayout.getChildAt(i).setSelected(s.filtersLayout.getChildAt(i)==v);
        // Old rows are cleared and the adapter notified before page 1 is requested, so rows from
        // the previous filter are not left on screen. loading is reset to false before loadPage(1)
        // is called.
        s.rows.clear(); s.adapter.notifyDataSetChanged(); s.loading=false; s.loadPage(1); break; }
      case 2: { // admin list row click, depending on the list kind
        AdminDetailAdapter s=(AdminDetailAdapter)target; AdminCenterModels.DetailRow r=(AdminCenterModels.DetailRow)payload;
        // Rows without a ref are ignored whatever the list kind, because every branch below uses
        // ref.
        if(r.ref==null||r.ref.isEmpty()) break;
        Admin_List_Activity a=s.activity;
        switch(a.kind){
          case "store":
            // With a preset target the item is submitted at once, with a message formatted from
            // that target. Otherwise the row is kept in pendingRow while the user picker is
            // launched.
            if(a.target!=null) a.submitDecision(r,a.target,a.getString(R.string.admin_send_item_to,a.target));
            else{a.pendingRow=r;a.pickerLauncher.launch(Admin_List_Activity.createPickIntent(a,null));}
            break;
          case "withdrawals":
            // The loader is made visible before the withdraw request is queued.
            // WithdrawDetailCallback receives the activity so it can act on the response.
            final String ref=r.ref; a.loaderView.setVisibility(View.VISIBLE);
            a.api.withdraw(ref).enqueue(new WithdrawDetailCallback(a)); break;
          default:
            // In pick mode the row is returned as the result, with ref as userId, title as
            // userName and subtitle as userLine, and the screen finishes. Otherwise the user
            // screen opens with ref under "user".
            if(a.pickMode){a.setResult(Activity.RESULT_OK,new Intent().putExtra("userId",r.ref).putExtra("userName",r.title).putExtra("userLine",r.subtitle));a.finish();}
            else a.startActivity(new Intent(a,Admin_User_Activity.class).putExtra("user",r.ref)); break;
        } break; }
      case 3: { // admin statement filter chips
        Admin_Statement_Activity s=(Admin_Statement_Activity)target; AdminCenterModels.StFilter f=(AdminCenterModels.StFilter)payload;
        // Same guard as the admin list chips: a null key or the current filterType does nothing. A
        // new key reloads the statement from page 1.
        if(f.key==null||f.key.equals(s.filterType)) break;
        s.filterType=f.key; s.loadStatement(1); break; }
      case 4: { // ask before removing an owned item
        // The message puts the item name and subtitle on two lines, and the extra options array is
        // empty.
        Admin_User_Activity s=(Admin_User_Activity)target; AdminCenterModels.OwnedItem item=(AdminCenterModels.OwnedItem)payload;
        // There are no extra options, only Remove then Cancel. FieldSink mode 3 handles
        // the choice.
        DialogUtils.showInputDialog(s,s.getString(R.string.admin_remove_item_title),item.name+"\n"+item.subtitle,new ModuleRegistry[0],
            new String[]{s.getString(R.string.admin_remove),s.getString(R.string.admin_cancel)},new FieldSink(s,item,(byte)3)); break; }
      case 5: { // confirm dialog for removing an administrator
        // Both getUserProfile and getUsers must be non-null, or the click is ignored. The cancel
        // button closes the dialog through mode 19. Confirm receives the dialog, the user, the
        // first adapter and the empty view, shimmer and list area, so the removal can update that
        // list.
        MultiTypeAdapter s=(MultiTypeAdapter)target; SearchUserItem b=(SearchUserItem)payload; AdminActionHandler views=(AdminActionHandler)s.source; Voice_room_Activity a=views.activity; MultiTypeAdapter first=views.adapterHolder[0]; if(b.getUserProfile()==null||b.getUsers()==null) break;
            // The background is transparent and the dim is 0.5.
            Dialog d=new Dialog(a); d.requestWindowFeature(Window.FEATURE_NO_TITLE); d.setContentView(R.layout.dialog_set_administrator); Window w=d.getWindow(); if(w!=null){w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);w.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));WindowManager.LayoutParams p=w.getAttributes();p.dimAmount=.5f;w.setAttributes(p);} TextView m=d.findViewById(R.id.tv_admin_message); TextView c=d.findViewById(R.id.btn_cancel); TextView o=d.findViewById(R.id.btn_confirm); if(m!=null)m.setText(R.string.remove_administrator_or_not); if(c!=null)c.setOnClickListener(new DialogDismissClickListener(d,(byte)19)); if(o!=null)o.setOnClickListener(new RemoveAdminClickListener(a,d,b,first,views.noMoreDataView,views.shimmerLayout,views.listArea)); d.show(); break; }
      case 6: { // ask before removing a host from the agency
        AgencyCenterAdapter s=(AgencyCenterAdapter)target; HostModels.AgencyHostRow r=(HostModels.AgencyHostRow)payload;
        Agency_center_Activity ctx=s.activity;
        // The title, message and button text come from string resources. RemoveHostListener gets
        // the activity and the row with mode 1.
        DialogHelper.showConfirmDialog(ctx,ctx.getString(R.string.remove_host_title),ctx.getString(R.string.remove_host_message),ctx.getString(R.string.remove),new RemoveHostListener(ctx,r,(byte)1)); break; }
      case 7: { // beauty tab switch
        // hasComplexion is cleared before rebuildRow, so the rebuilt row starts from the new tab
        // without the old tab's flag.
        BeautyPanel s=(BeautyPanel)target; s.currentTab=(Tab)payload; s.hasComplexion=false; s.rebuildRow(); break; }
      case 8: { // beauty category select, scrolling the row to it
        // The row scrolls so the chosen chip sits 60dp from the left edge, clamped at 0. For
        // example, with dp(60)=180 px, a left of 400 gives 220, and a left of 100 gives
        // max(0,-80)=0. A category with no view in the map still refreshes the header colors but
        // does not scroll.
        BeautyPanel s=(BeautyPanel)target; BeautyCategory c=(BeautyCategory)payload; s.category=c; s.refreshHeaderColors(); View ch=s.categoryRowViews.get(c); if(ch!=null)s.rowScroll.smoothScrollTo(Math.max(0,ch.getLeft()-s.dp(60)),0); break; }
      case 9: { // ask before unblocking a user
        // While the block list activity is dirty, unblock clicks are ignored.
        BlockedUserViewHolder s=(BlockedUserViewHolder)target; BlockedUserItem item=(BlockedUserItem)payload; RoomModels.BlockedUser u=item.user; Block_List_Activity a=s.activity; if(a.dirty) break;
            // The title is cleared so the avatar and message stand alone. Confirm runs FieldSink
            // mode 5 with the activity and item.
            ChatOptionsDialog d=new ChatOptionsDialog(a); d.setAvatar(u.avatarUrl); d.messageView.setText(a.getString(R.string.unblock_ask,u.name)); d.setTitle(null); d.setButtons(a.getString(R.string.unblock),a.getString(R.string.cancel)); d.onConfirm=new FieldSink(a,item,(byte)5); d.show(); break; }
      case 10: ((CarGameBottomSheetDialogFragment)target).showPreviousCar((UiUpdateRunnable)payload,v); break;
      case 11: CarHistoryAdapter.dispatchItemClick((CarHistoryAdapter)target,(CarHistoryAdapter.HistoryItem)payload,v); break;
      case 12: { // open a chat message's media
        // s.state must hold the chat screen; if it is null, nothing opens.
        MultiTypeAdapter s=(MultiTypeAdapter)target; ChatListRow e=(ChatListRow)payload; String ch=e.mediaUrl; Chat_Activity a=(Chat_Activity)s.state;
        // Media opens only when the adapter holds its chat screen and the URL is non-empty.
        if(a!=null&&ch!=null&&!ch.isEmpty()){a.startActivity(MediaViewActivity.createIntent(a,ch,e.video));} break; }
      case 13: { // open the chat with the conversation's peer
        // The click does nothing when the conversation has no peer. requireContext throws
        // IllegalStateException if the fragment is not attached.
        ConversationHolder h=(ConversationHolder)target; ApiModels.ChatConversation c=(ApiModels.ChatConversation)payload; Fragment f=h.owner.fragment; if(c.peer!=null){Context ctx=f.requireContext();ApiModels.ChatPeer peer=c.peer;Chat_Activity.startChat(ctx,peer.id,peer.name,peer.avatarUrl,false);} break; }
      case 14: { // store item preview sheet; kind 0 crops the static image, others fit it inside
        // A null item name shows "Preview Item". kind 0 and every other kind build the same sheet
        // and differ only in scale type and listener modes.
        MultiTypeAdapter2 s=(MultiTypeAdapter2)target; UserDecorItem item=(UserDecorItem)payload; DecorViewModel v2=(DecorViewModel)s.source; byte ui=v2.kind; String name=item.getName()!=null?item.getName():"Preview Item";
        if(ui==0){
          Voice_room_Activity a2=v2.activity;BottomSheetDialog d=new BottomSheetDialog(a2,R.style.CustomBottomSheetDialogTheme);
          View dv=LayoutInflater.from(a2).inflate(R.layout.dialog_store_preview_miuw,null);d.setContentView(dv);View ds=d.findViewById(com.google.android.material.R.id.design_bottom_sheet);
          // State 3 is BottomSheetBehavior.STATE_EXPANDED, and with skipCollapsed the sheet opens
          // fully. Its height is 90% of the screen, for example 2000 px gives 1800.
          if(ds!=null){ds.setBackgroundResource(android.R.color.transparent);BottomSheetBehavior<View> b=BottomSheetBehavior.from(ds);b.setState(3);b.setSkipCollapsed(true);ds.getLayoutParams().height=(int)(a2.getResources().getDisplayMetrics().heightPixels*.9);ds.setLayoutParams(ds.getLayoutParams());}
          TextView pt=dv.findViewById(R.id.previewItemNameId);SVGAImageView sv=dv.findViewById(R.id.previewSvgaPlayerId);ImageView iv=dv.findViewById(R.id.previewStaticImageId);VideoView vi=dv.findViewById(R.id.previewVideoViewId);ImageView cl=dv.findViewById(R.id.previewCloseId);View fp=dv.findViewById(R.id.framePreviewContainerId);
          if(pt!=null)pt.setText(name);if(fp!=null)fp.setVisibility(View.GONE);if(iv!=null){iv.setScaleType(ImageView.ScaleType.CENTER_CROP);iv.setVisibility(View.VISIBLE);}
          // The extension checks below lower-case the resolved URL, so ".SVGA" and ".MP4" match as
          // well.
          String src=ApiClient.getResolvedFrameUrl(item.getImageUrl());final AudioManager am=(AudioManager)a2.getSystemService(Context.AUDIO_SERVICE);
          // Exactly one of the three players stays visible: SVGA for .svga, the video view for
          // .mp4 or .webm, and Glide with a placeholder for anything else.
          if(src.toLowerCase().endsWith(".svga")){if(sv!=null){sv.setVisibility(View.VISIBLE);SvgaLoader.getInstance(a2).load(src,sv,null,false,false,null);}if(iv!=null)iv.setVisibility(View.GONE);if(vi!=null)vi.setVisibility(View.GONE);}
          else if(src.toLowerCase().endsWith(".mp4")||src.toLowerCase().endsWith(".webm")){if(sv!=null)sv.setVisibility(View.GONE);if(iv!=null)iv.setVisibility(View.GONE);if(vi!=null){vi.setVisibility(View.VISIBLE);vi.setVideoURI(Uri.parse(src));vi.setOnPreparedListener(new VideoPreparedListener(am,(byte)3));vi.start();}}
          else{if(sv!=null)sv.setVisibility(View.GONE);if(vi!=null)vi.setVisibility(View.GONE);if(iv!=null){iv.setVisibility(View.VISIBLE);(Glide.with(a2).load(src).placeholder(R.drawable.no_data_icon)).into(iv);}}
          // Closing and dismissal use modes 4 and 1 here, and modes 3 and 0 in the other branch.
          // The dismiss listener receives the SVGA view, the video view and the AudioManager.
          if(cl!=null)cl.setOnClickListener(new DialogDismissClickListener(d,(byte)4));
          d.setOnDismissListener(new PlaybackDismissListener(sv,vi,am,(byte)1));d.show();
        }
        else{
          Voice_room_Activity a2=v2.activity;BottomSheetDialog d=new BottomSheetDialog(a2,R.style.CustomBottomSheetDialogTheme);
          View dv=LayoutInflater.from(a2).inflate(R.layout.dialog_store_preview_miuw,null);d.setContentView(dv);View ds=d.findViewById(com.google.android.material.R.id.design_bottom_sheet);
          if(ds!=null){ds.setBackgroundResource(android.R.color.transparent);BottomSheetBehavior<View> b=BottomSheetBehavior.from(ds);b.setState(3);b.setSkipCollapsed(true);ds.getLayoutParams().height=(int)(a2.getResources().getDisplayMetrics().heightPixels*.9);ds.setLayoutParams(ds.getLayoutParams());}
          TextView pt=dv.findViewById(R.id.previewItemNameId);SVGAImageView sv=dv.findViewById(R.id.previewSvgaPlayerId);ImageView iv=dv.findViewById(R.id.previewStaticImageId);VideoView vi=dv.findViewById(R.id.previewVideoViewId);ImageView cl=dv.findViewById(R.id.previewCloseId);View fp=dv.findViewById(R.id.framePreviewContainerId);
          // CENTER_INSIDE keeps the whole image visible, where kind 0 uses CENTER_CROP to fill the
          // view.
          if(pt!=null)pt.setText(name);if(fp!=null)fp.setVisibility(View.GONE);if(iv!=null){iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);iv.setVisibility(View.VISIBLE);}
          String src=ApiClient.getResolvedFrameUrl(item.getImageUrl());final AudioManager am=(AudioManager)a2.getSystemService(Context.AUDIO_SERVICE);
          if(src.toLowerCase().endsWith(".svga")){if(sv!=null){sv.setVisibility(View.VISIBLE);SvgaLoader.getInstance(a2).load(src,sv,null,false,false,null);}if(iv!=null)iv.setVisibility(View.GONE);if(vi!=null)vi.setVisibility(View.GONE);}
          else if(src.toLowerCase().endsWith(".mp4")||src.toLowerCase().endsWith(".webm")){if(sv!=null)sv.setVisibility(View.GONE);if(iv!=null)iv.setVisibility(View.GONE);if(vi!=null){vi.setVisibility(View.VISIBLE);vi.setVideoURI(Uri.parse(src));vi.setOnPreparedListener(new VideoPreparedListener(am,(byte)2));vi.start();}}
          else{if(sv!=null)sv.setVisibility(View.GONE);if(vi!=null)vi.setVisibility(View.GONE);if(iv!=null){iv.setVisibility(View.VISIBLE);(Glide.with(a2).load(src).placeholder(R.drawable.no_data_icon)).into(iv);}}
          if(cl!=null)cl.setOnClickListener(new DialogDismissClickListener(d,(byte)3));
          d.setOnDismissListener(new PlaybackDismissListener(sv,vi,am,(byte)0));d.show();
        }
      }break;
      case 15: { // recharge history details dialog
        MultiTypeRecyclerAdapter s=(MultiTypeRecyclerAdapter)target; RechargeHistory e=(RechargeHistory)payload;
        // The adapter's owner must be a BaseActivity, or the cast fails before any dialog is
        // built.
        AlertDialog.Builder b=new AlertDialog.Builder((BaseActivity)s.owner);
        b.setTitle("Deposit Details");
        StringBuilder msg=new StringBuilder();
        // A missing package name shows "N/A". Diamonds pass through PriceFormatter, while amount,
        // status and date are appended as they come.
        msg.append("Package: ").append(e.getPackageName()!=null?e.getPackageName():"N/A").append("\n");
        msg.append("Diamonds: ").append(PriceFormatter.format(e.getDiamonds())).append("\n");
        msg.append("Amount: ").append(e.getAmount()).append("\n");
        msg.append("Status: ").append(e.getStatus()).append("\n");
        msg.append("Date: ").append(e.getCreatedAt()).append("\n");
        // Method, transaction ID and admin note lines appear only when they are non-null and
        // non-empty.
        if(e.getPaymentMethod()!=null&&!e.getPaymentMethod().isEmpty()) msg.append("Method: ").append(e.getPaymentMethod()).append("\n");
        if(e.getTransactionId()!=null&&!e.getTransactionId().isEmpty()) msg.append("Trx ID: ").append(e.getTransactionId()).append("\n");
        if(e.getAdminNote()!=null&&!e.getAdminNote().isEmpty()) msg.append("Admin Note: ").append(e.getAdminNote()).append("\n");
        b.setMessage(msg.toString());
        b.setPositiveButton("Close",new DialogDismissListener((byte)1));
        b.show(); break; }
      case 16: { // select a diamond package
        DiamondPackageHolder s=(DiamondPackageHolder)target; TopUpApi.Package item=(TopUpApi.Package)payload;
        // The old position is refreshed only if one was selected (not -1). For example, old 2 and
        // new 5 redraws rows 2 and 5, and showPrice then updates the price for the chosen package.
        Diamond_Package_Activity a=(Diamond_Package_Activity)s.activity;DiamondPackageAdapter ad=a.packagesAdapter;int np=s.getBindingAdapterPosition();int old=ad.selectedPosition;ad.selectedPosition=np;if(old!=-1)ad.notifyItemChanged(old);ad.notifyItemChanged(np);a.showPrice(item); break; }
      case 17: { // dismiss the sheet and start a new post
        Edit_Profile_Activity s=(Edit_Profile_Activity)target; BottomSheetDialog d=(BottomSheetDialog)payload;
        // The sheet is closed before the new post flow starts.
        d.dismiss();
        s.startNewPost(); break; }
      case 18: { // album photo options sheet
        ProfilePostAdapter s=(ProfilePostAdapter)target; ApiModels.ProfilePost item=(ApiModels.ProfilePost)payload;
        Edit_Profile_Activity a=s.activity;
        // Clicks are ignored while the profile is saving.
        if(a.saving) break;
        View sheet=a.getLayoutInflater().inflate(R.layout.bottom_sheet_album_photo,null);
        BottomSheetDialog d=new BottomSheetDialog(a);
        d.setContentView(sheet);
        View ds=d.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        // The sheet container is made transparent so only the inflated layout's own background
        // shows.
        if(ds!=null) ds.setBackgroundColor(Color.TRANSPARENT);
        TextView replace=sheet.findViewById(R.id.albumReplaceId);
        // The replace button is relabelled "view photo" and bound to mode 0. Delete uses mode 1,
        // and cancel closes through mode 11.
        replace.setText(R.string.view_photo);
        replace.setOnClickListener(new AlbumPhotoActionListener(a,d,item,(byte)0));
        sheet.findViewById(R.id.albumDeleteId).setOnClickListener(new AlbumPhotoActionListener(a,d,item,(byte)1));
        sheet.findViewById(R.id.albumCancelId).setOnClickListener(new DialogDismissClickListener(d,(byte)11));
        d.show(); break; }
      case 19: { // send an emoji from the user's mic seat (-99 marks the host seat)
        MultiTypeAdapter2 s=(MultiTypeAdapter2)target; EmojiItem item=(EmojiItem)payload;
        // With no tool handler the method returns without dismissing any sheet.
        VoiceRoomToolHandler tools=(VoiceRoomToolHandler)s.source; if(tools==null) break;
        Voice_room_Activity a=tools.activity;
        BottomSheetDialog b=tools.bottomSheet;
        int mySeatIndex=a.findMySeatIndex();
        // -1 means no mic seat. A user who joined as host and whose saved id matches
        // hostSeatUserId gets -99 instead.
        if(mySeatIndex==-1){String myId=PrefsHolder.getInstance(a).getUserId();if(a.hasJoinedAsHost&&a.hostSeatUserId!=null&&a.hostSeatUserId.equals(myId))mySeatIndex=-99;}
        // Without a seat only the toast shows, but the sheet is still dismissed below.
        if(mySeatIndex==-1){Toast.makeText(a,"Please take a mic seat first to use emojis.",Toast.LENGTH_SHORT).show();}
        else{
          String url = item.getImageUrl();
          // A URL that does not start with "http" (case-insensitive) is joined with GIFT_URL. A
          // null URL falls back to getImageUrlFull.
          if (url!=null && !url.toLowerCase().startsWith("http")) url=StringUtils2.join(ApiClient.GIFT_URL,url,new StringBuilder());
          else if(url==null) url=item.getImageUrlFull();
          // The emoji shows locally first, then a JSON message with type "seat_emoji", seat_index
          // and emoji_url is broadcast. If building or sending fails, the trace is printed and the
          // local emoji stays.
          a.showSeatEmoji(mySeatIndex,3000,url);
          try{JSONObject msg=new JSONObject();msg.put("type","seat_emoji");msg.put("seat_index",mySeatIndex);msg.put("emoji_url",url);a.broadcastMessage(msg.toString());}catch(Exception ex){ex.printStackTrace();}
        }
        b.dismiss(); break; }
      case 20: { // dismiss the sheet and run the chosen option
        BottomSheetDialog d=(BottomSheetDialog)target; ActionSheets.Item option=(ActionSheets.Item)payload;
        // The sheet is closed before the option's action runs.
        d.dismiss(); option.action.run(); break; }
      case 21: { // select a gift category
        GiftCategoryAdapter s=(GiftCategoryAdapter)target; GiftCategoryHolder h=(GiftCategoryHolder)payload;
        // The old index is read before selectCategory, so both the old and the new category rows
        // are redrawn.
        GiftSheet d=s.host;int prev=d.selectedCategory;d.selectCategory(h.getBindingAdapterPosition());s.notifyItemChanged(prev);s.notifyItemChanged(d.selectedCategory); break; }
      case 22: { // select a gift and preload its asset
        GiftGridAdapter s=(GiftGridAdapter)target; GiftModels.Gift g=(GiftModels.Gift)payload;
        GiftSheet d=s.sheet;
        // The gift is selected even when its asset URL resolves to null or empty, in which case no
        // preload happens.
        d.selectedGift=g;
        Context ctx=d.activity;
        String u=PreviewUrlResolver.resolve(g.assetUrl);
        if(u!=null&&!u.isEmpty()){
          String t=g.assetType;
          // The type checks are case-sensitive. A static image is preloaded only when
          // AnimatedImageLoader has not cached it, and any other type is not preloaded.
          if("SVGA".equals(t)) SvgaCache.getInstance(ctx).load(u,false,new EmptySvgaCallback());
          else if("VIDEO".equals(t)) SharedState.getInstance(ctx).prefetch(u);
          else if("STATIC".equals(t)&&!AnimatedImageLoader.isCached(u)){com.bumptech.glide.Glide.with(ctx.getApplicationContext()).load(u).preload();} }
        // The whole grid is redrawn so the selection highlight moves to the new gift.
        s.notifyDataSetChanged(); break; }
      case 23: { // make the participant the only selected gift recipient
        ParticipantAdapter s=(ParticipantAdapter)target; RoomModels.Participant p=(RoomModels.Participant)payload;
        GiftSheet d=s.host;ArrayList<GiftRecipientItem> state=d.recipients;
        // Every recipient is deselected, then the one with the participant's id is found or
        // appended. For example, [A,B] plus a click on C gives [A,B,C] with only C selected.
        for(GiftRecipientItem r:state) r.selected=false;
        GiftRecipientItem item=null;for(GiftRecipientItem r:state) if(r.id.equals(p.id)){item=r;break;}
        if(item==null){item=new GiftRecipientItem(p.id,p.name,p.avatarUrl);state.add(item);}
        item.selected=true;
        if(d.recipientsEmptyView!=null) d.recipientsEmptyView.setVisibility(View.GONE);
        // The empty view is hidden, then the list, buttons and host header are refreshed before
        // send mode is turned off.
        d.recipientAdapter.notifyDataSetChanged();d.updateButtons();d.updateHostHeader();d.setSendMode(false); break; }
      case 24: { // popup items that are not available yet
        // Shared by the three popup rows of case 25: each closes the popup and shows a "coming
        // soon" toast.
        Host_Activity a=(Host_Activity)target; PopupWindow p=(PopupWindow)payload; p.dismiss(); Toast.makeText(a,R.string.coming_soon,Toast.LENGTH_SHORT).show(); break; }
      case 25: { // host card options popup
        HostCardHolder s=(HostCardHolder)target; HostModels.HostCard card=(HostModels.HostCard)payload;
        Activity a=s.activity;
        ImageView iv=s.anchor;
        View view=a.getLayoutInflater().inflate(R.layout.item_view_analytics,null);
        // -2 is WRAP_CONTENT for both sizes, and true makes the popup focusable. The three
        // placeholder rows share one listener with code 24.
        PopupWindow aw=new PopupWindow(view,-2,-2,true);
        View.OnClickListener dis=new ClickDispatcher2(a,aw,(byte)24);
        view.findViewById(R.id.setDailyId).setOnClickListener(dis);
        view.findViewById(R.id.setHostTypeId).setOnClickListener(dis);
        view.findViewById(R.id.promoteId).setOnClickListener(dis);
        // Remove is the only row with its own handler, MultiActionClickListener mode 4, which
        // receives the card and the popup.
        view.findViewById(R.id.removeId).setOnClickListener(new MultiActionClickListener(a,aw,card,(byte)4));
        // The popup content grows from 70% scale and fades in over 200 ms.
        view.setScaleX(.7f);view.setScaleY(.7f);view.setAlpha(0f);view.animate().scaleX(1).scaleY(1).alpha(1).setDuration(200).start();
        // The popup appears below the anchor icon, 10 px down, and closes on an outside touch.
        aw.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));aw.setOutsideTouchable(true);aw.showAsDropDown(iv,0,10); break; }
      case 26: { // show the host request dialog
        Host_Requiest_Activity a=(Host_Requiest_Activity)target; HostModels.PersonCard item=(HostModels.PersonCard)payload;
        a.showRequestDialog(item); break; }
      case 27: { // claim the referral reward for the invited user
        Invitation_Bonus_Activity s=(Invitation_Bonus_Activity)target; String userId=(String)payload;
        // An empty id does nothing. A lastSyncTime of 0 or less shows the no-reward toast and
        // sends no request.
        if(userId.isEmpty()) break;
        if(s.lastSyncTime<=0){Toast.makeText(s,R.string.invite_no_reward,Toast.LENGTH_SHORT).show();break;}
        HashMap<String,Object> body=new HashMap<>();
        body.put("user_id",userId);
        // The request body holds only "user_id". InviteResultCallback mode 2 receives the activity
        // and the id.
        InviteApi.of(s).claimReferralReward(body).enqueue(new InviteResultCallback(s,userId,(byte)2)); break; }
      case 28: { // toggle single track repeat
        LiveStreaming a=(LiveStreaming)target; ImageView btn=(ImageView)payload;
        // The icon and the toast both follow the new repeat value.
        a.repeat=!a.repeat;
        btn.setImageResource(a.repeat?R.drawable.ic_player_repeat_seleced:R.drawable.ic_player_repeat);
        Toast.makeText(a,a.repeat?"Repeat Single Track: ON":"Repeat Track: OFF",Toast.LENGTH_SHORT).show();
        break; }
      // Reached by every code not matched above. A null dataSource makes the click do nothing.
      default: { // mic seat click
        MultiTypeRecyclerAdapter s=(MultiTypeRecyclerAdapter)target; MicSeat seat=(MicSeat)payload;
        MicSeatClickListener handler=(MicSeatClickListener)s.dataSource;
        if(handler!=null){Voice_room_Activity a=handler.activity;a.onMicSeatClicked(seat);} break; }
    }
  }
}
