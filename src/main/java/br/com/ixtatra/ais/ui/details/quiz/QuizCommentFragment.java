/*
 * Holds the comment text and the signature for the last quiz page. Values given through the
 * setters before the view exists are applied in onViewCreated, and the getters read the text field
 * and the signature fields back. The signature is captured in SignatureActivity, whose result
 * brings an SVG string and an image file path. One button toggles between capturing a signature
 * and removing it, and the old image file is deleted when the signature is removed or replaced.
 */
package br.com.ixtatra.ais.ui.details.quiz;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import br.com.ixtatra.ais.R;
import br.com.ixtatra.ais.ui.details.SignatureActivity;

import java.io.File;

public class QuizCommentFragment extends Fragment {

    private EditText commentEditText;
    /**
     * Holds only the initial text; getComment reads the edit text instead.
     */
    private String comment;

    private Button signatureButton;
    private ImageView signatureView;

    /**
     * Set through setSignature or from the activity result, and cleared by the remove action.
     */
    private String signatureSvg;
    private String signatureImagePath;
    private LinearLayout signatureLayout;
    /**
     * The signature button swaps between these two listeners along with its label.
     */
    private View.OnClickListener openSignatureListener, clearSignatureListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_2_quiz_comment, container, false);
    }

    /**
     * Only an OK result for request 510 with a non-empty SVG is taken. The SVG is kept even when
     * no image path comes back, but the image and the button change only when a path is present.
     * The previous file is deleted before the new path replaces it, so a replaced signature leaves
     * no old file behind.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 510 is the request code used to open SignatureActivity
        if (resultCode == Activity.RESULT_OK &&
                requestCode == 510 &&
                !data.getStringExtra("KEY_SIGNATURE_SVG").isEmpty()) {

            signatureSvg = data.getStringExtra("KEY_SIGNATURE_SVG");
            String imagePath = data.getStringExtra("KEY_SIGNATURE_IMAGE_PATH");
            if (imagePath != null) {
                deleteSignatureFile();
                signatureImagePath = imagePath;
                signatureView.setImageBitmap(BitmapFactory.decodeFile(signatureImagePath));
                signatureLayout.setVisibility(View.VISIBLE);
                signatureButton.setText(R.string.follow_up_care_signature_remove);
                signatureButton.setOnClickListener(clearSignatureListener);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        commentEditText = view.findViewById(R.id.comment_edit_text);
        signatureButton = view.findViewById(R.id.signature_button);
        signatureView = view.findViewById(R.id.signature_view);
        signatureLayout = view.findViewById(R.id.signature_layout);

        // The activity is started from this fragment so that its result returns to
        // onActivityResult above.
        openSignatureListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent signatureIntent = new Intent(getContext(), SignatureActivity.class);
                startActivityForResult(signatureIntent, 510);
            }
        };

        // Removal deletes the image file and clears both signature values, so getSignature and
        // getSignatureImagePath then return null.
        clearSignatureListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteSignatureFile();
                signatureImagePath = null;
                signatureSvg = null;
                signatureLayout.setVisibility(View.GONE);
                signatureButton.setText(R.string.follow_up_care_signature_get);
                signatureButton.setOnClickListener(openSignatureListener);
            }
        };

        // This runs after the setters, so a stored image path shows the saved signature with the
        // remove action, while a null or empty path shows the capture action.
        if (signatureImagePath != null && !signatureImagePath.isEmpty()) {
            signatureView.setImageBitmap(BitmapFactory.decodeFile(signatureImagePath));
            signatureLayout.setVisibility(View.VISIBLE);
            signatureButton.setText(R.string.follow_up_care_signature_remove);
            signatureButton.setOnClickListener(clearSignatureListener);
        } else {
            signatureLayout.setVisibility(View.GONE);
            signatureButton.setText(R.string.follow_up_care_signature_get);
            signatureButton.setOnClickListener(openSignatureListener);
        }
        commentEditText.setText(comment);
    }

    public String getSignatureImagePath() {
        return signatureImagePath;
    }

    /**
     * Deletes the current image file, if there is one, but leaves the path field as it is. A file
     * that cannot be deleted is left without notice.
     */
    public void deleteSignatureFile() {
        if (signatureImagePath != null && !signatureImagePath.isEmpty()) {
            File file = new File(signatureImagePath);
            if (file.exists()) {
                //noinspection ResultOfMethodCallIgnored
                file.delete();
            }
        }
    }

    public String getComment() {
        // Needs the view to exist, and returns the text as typed rather than the value given to
        // setComment.
        return commentEditText.getText().toString();
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getSignature() {
        // An empty SVG is returned as null, so the follow-up care stores null rather than an empty
        // string.
        return signatureSvg != null && !signatureSvg.isEmpty() ? signatureSvg : null;
    }

    public void setSignature(String signature) {
        this.signatureSvg = signature;
    }

    public void setSignatureImagePath(String signatureImagePath) {
        this.signatureImagePath = signatureImagePath;
    }
}
