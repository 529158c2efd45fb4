/*
 * Lets the user draw a signature and returns it to the calling activity. The clear and save
 * buttons stay hidden until drawing starts, and they hide again when the pad is cleared. Saving a
 * pad with strokes writes a transparent PNG to app-private storage. The result then carries the
 * file's path plus an SVG version of the signature. Saving an empty pad returns a cancelled
 * result.
 */
package br.com.ixtatra.ais.ui.details;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import br.com.ixtatra.ais.R;

import com.github.gcacace.signaturepad.views.SignaturePad;

import java.io.File;
import java.io.FileOutputStream;
import java.util.UUID;

public class SignatureActivity extends AppCompatActivity {

    private SignaturePad signaturePad;
    private Button clearButton;
    private Button saveButton;

    /**
     * Saves the passed signature bitmap to a file and returns it's path
     * @param bitmap signature in bitmap representation
     * @return path of the saved file or null if error
     */
    private String saveBitmapToFile(Bitmap bitmap) {
        try {
            // Creates a file with a unique random name
            File signatureFile = new File(getFilesDir(), UUID.randomUUID().toString() + ".png");
            FileOutputStream fos = new FileOutputStream(signatureFile);
            try {
                // PNG is lossless, so the quality value 100 has no effect here.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            } finally {
                fos.close();
            }
            return signatureFile.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signature);

        signaturePad = findViewById(R.id.signature_pad);
        clearButton = findViewById(R.id.signature_button);
        saveButton = findViewById(R.id.save_signature_button);

        saveButton.setVisibility(View.GONE);
        clearButton.setVisibility(View.GONE);

        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the pad triggers onClear below, which hides both buttons again.
                signaturePad.clear();
            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent data = new Intent();
                if (signaturePad.isEmpty()) {
                    // No extras are sent on cancel.
                    setResult(Activity.RESULT_CANCELED);
                } else {
                    Bitmap signatureBitmap = signaturePad.getTransparentSignatureBitmap();
                    // imagePath may be null if the write failed; it is still put in the result
                    // alongside RESULT_OK.
                    String imagePath = saveBitmapToFile(signatureBitmap);

                    // The SVG and the image path are separate outputs, and the caller reads each
                    // one under its own key.
                    data.putExtra("KEY_SIGNATURE_SVG", signaturePad.getSignatureSvg());
                    data.putExtra("KEY_SIGNATURE_IMAGE_PATH", imagePath);
                    setResult(Activity.RESULT_OK, data);
                }
                finish();
            }
        });

        signaturePad.setOnSignedListener(new SignaturePad.OnSignedListener() {
            @Override
            public void onStartSigning() {
                saveButton.setVisibility(View.VISIBLE);
                clearButton.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSigned() {

            }

            @Override
            public void onClear() {
                saveButton.setVisibility(View.GONE);
                clearButton.setVisibility(View.GONE);
            }
        });

    }
}
