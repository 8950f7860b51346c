/*
 * Form for a new group. onCreate unpacks the Category array from createIntent into categories and
 * wires the picture picker and the submit button. A picked picture is loaded through PhotoStore
 * off the main thread, and only the loaded photo's uri is kept. createGroup checks the name and
 * category, then sends the fields and the optional picture through GroupService. On success it
 * finishes with the new group id; otherwise it shows a toast.
 */
package com.weldetra.android.prime.community.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import com.weldetra.android.freeway.pubsub.RNPubSub;
import com.weldetra.android.prime.R;
import com.weldetra.android.prime.base.PrimeBaseActivity;
import com.weldetra.android.prime.community.bean.Category;
import com.weldetra.android.prime.community.rest.GroupResponse;
import com.weldetra.android.prime.community.rest.GroupService;
import com.weldetra.android.prime.mime.TypedImage;
import com.weldetra.android.prime.user.UserInfo;
import com.weldetra.android.trion.file.PhotoStore;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Creates a group: name, description, one of the categories the prerequisite offered, and an
 * optional picture. POSTs forum/group and finishes with RESULT_OK and the new group's id.
 */
public class GroupCreatorActivity extends PrimeBaseActivity {
  private static final String EXTRA_CATEGORIES = "categories";
  /**
   * Request code of the picture picker, matched in onActivityResult.
   */
  private static final int REQUEST_IMAGE = 1;

  @Inject public RNPubSub rNPubSub;
  @Inject public PhotoStore photoStore;
  @Inject public GroupService groupService;
  @Inject public UserInfo userInfo;

  /**
   * Kept in the same order as the spinner's entries, so the selected position indexes straight
   * into it.
   */
  private final List<Category> categories = new ArrayList<>();
  private EditText nameView;
  private EditText descView;
  private Spinner categoryView;
  private ImageView imageView;
  /**
   * Stays null until a picture has loaded, in which case createGroup sends no picture.
   */
  private Uri imageUri;

  public static Intent createIntent(Context context, Category[] categories) {
    return new Intent(context, GroupCreatorActivity.class).putExtra(EXTRA_CATEGORIES, categories);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_group_creator);
    nameView = findViewById(R.id.group_creator_name);
    descView = findViewById(R.id.group_creator_desc);
    categoryView = findViewById(R.id.group_creator_category);
    imageView = findViewById(R.id.group_creator_image);
    // Each element is cast to Category, so the extra must hold only Category objects; a missing
    // extra leaves the spinner empty, and then createGroup never submits.
    android.os.Parcelable[] extra = getIntent().getParcelableArrayExtra(EXTRA_CATEGORIES);
    List<String> names = new ArrayList<>();
    if (extra != null) {
      for (android.os.Parcelable p : extra) {
        categories.add((Category) p);
        names.add(((Category) p).getName());
      }
    }
    categoryView.setAdapter(
        new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, names));
    imageView.setOnClickListener(v -> startActivityForResult(
        new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_IMAGE));
    findViewById(R.id.group_creator_submit).setOnClickListener(v -> createGroup());
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only a successful pick from this screen's own request that carries a data uri goes on;
    // anything else leaves the current picture in place.
    if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK && data != null
        && data.getData() != null) {
      // The photo is loaded on the io scheduler and delivered on the main thread, where the view
      // can be updated; a failure shows its message in a toast.
      photoStore.loadPhoto(data.getData(), 1024)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(photo -> {
            imageUri = photo.getUri();
            imageView.setImageURI(imageUri);
          }, error -> Toast.makeText(this, error.getMessage(), Toast.LENGTH_SHORT).show());
    }
  }

  public void createGroup() {
    String name = nameView.getText().toString().trim();
    int position = categoryView.getSelectedItemPosition();
    // Submitting silently does nothing when the trimmed name is empty or no category is selected,
    // for example position -1 from an empty spinner.
    if (TextUtils.isEmpty(name) || position < 0 || position >= categories.size()) {
      return;
    }
    // Each text field goes as its own plain-text request body; the category travels as its numeric
    // id written as a string.
    MediaType text = MediaType.parse("text/plain");
    RequestBody image = imageUri == null ? null
        : new TypedImage(Picasso.with(this), imageUri.toString());
    groupService.createGroup(RequestBody.create(text, name),
        RequestBody.create(text, descView.getText().toString().trim()),
        RequestBody.create(text, String.valueOf(categories.get(position).getId())), image)
        .enqueue(new Callback<GroupResponse>() {
          @Override public void onResponse(Call<GroupResponse> call,
              Response<GroupResponse> response) {
            GroupResponse body = response.body();
            // Success needs a body, an rc of 0 and a group; the caller then gets RESULT_OK with
            // the new id under "group_id".
            if (body != null && body.getRc() == 0 && body.getGroup() != null) {
              setResult(RESULT_OK, new Intent().putExtra("group_id", body.getGroup().getId()));
              finish();
            } else {
              // Shows the server's message when a body arrived, or the HTTP status message when
              // none did.
              Toast.makeText(GroupCreatorActivity.this,
                  body != null ? body.getMessage() : response.message(), Toast.LENGTH_SHORT).show();
            }
          }

          // Reached when the request could not complete at all; the form stays open for another
          // try.
          @Override public void onFailure(Call<GroupResponse> call, Throwable t) {
            Toast.makeText(GroupCreatorActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
          }
        });
  }
}
