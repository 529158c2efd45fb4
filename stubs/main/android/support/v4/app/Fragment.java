// Stands in for the Android support library: Fragment, run by the platform's FragmentManager through a Host.
package android.support.v4.app;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The platform's final getChildFragmentManager() and getActivity() return platform types, so this
 * class cannot extend android.app.Fragment; each instance is run by a platform fragment (Host) that
 * passes its lifecycle on.
 */
public class Fragment {

    /**
     * Each support fragment is run by one platform Host, made by host(), while the support library
     * runs its fragments through a fragment manager of its own.
     */
    Host host;
    private Bundle arguments;

    /** The platform fragment that runs the given one, made on first use. */
    static Host host(Fragment fragment) {
        if (fragment.host == null) {
            Bundle state = new Bundle();
            // The class name and arguments go into the Host's arguments so that a Host the
            // platform re-creates can rebuild this fragment in onAttach.
            state.putString("class", fragment.getClass().getName());
            state.putBundle("arguments", fragment.arguments);
            fragment.host = new Host();
            fragment.host.fragment = fragment;
            fragment.host.setArguments(state);
        }
        return fragment.host;
    }

    public void setArguments(Bundle arguments) {
        this.arguments = arguments;
    }

    public Bundle getArguments() {
        return arguments;
    }

    public Context getContext() {
        return host == null ? null : host.getContext();
    }

    public FragmentActivity getActivity() {
        return host == null ? null : (FragmentActivity) host.getActivity();
    }

    public FragmentManager getFragmentManager() {
        // A new wrapper comes back on each call, and without a host this throws, where the support
        // fragment returns null.
        return new FragmentManager(host.getFragmentManager());
    }

    public FragmentManager getChildFragmentManager() {
        return new FragmentManager(host.getChildFragmentManager());
    }

    public String getString(int id) {
        return host.getString(id);
    }

    public View getView() {
        return host == null ? null : host.getView();
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        host.startActivityForResult(intent, requestCode);
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onStart() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
    }

    /**
     * The platform fragment that runs a support one. It is a DialogFragment so that a support
     * DialogFragment shows its dialog; any other fragment never shows one.
     */
    public static class Host extends android.app.DialogFragment {

        Fragment fragment;

        @Override
        public void onAttach(Context context) {
            super.onAttach(context);
            if (fragment == null) {
                // Re-created by the platform from saved state: make the support fragment again.
                try {
                    fragment = (Fragment) Class.forName(getArguments().getString("class")).getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
                fragment.arguments = getArguments().getBundle("arguments");
                fragment.host = this;
            }
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (!(fragment instanceof DialogFragment)) {
                setShowsDialog(false);
            }
            fragment.onCreate(savedInstanceState);
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            return ((DialogFragment) fragment).onCreateDialog(savedInstanceState);
        }

        Dialog platformDialog(Bundle savedInstanceState) {
            return super.onCreateDialog(savedInstanceState);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return fragment.onCreateView(inflater, container, savedInstanceState);
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            fragment.onViewCreated(view, savedInstanceState);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }

        @Override
        public void onSaveInstanceState(Bundle outState) {
            super.onSaveInstanceState(outState);
            fragment.onSaveInstanceState(outState);
        }

        @Override
        public void onStart() {
            super.onStart();
            fragment.onStart();
        }

        @Override
        public void onPause() {
            super.onPause();
            fragment.onPause();
        }

        @Override
        public void onStop() {
            super.onStop();
            fragment.onStop();
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            fragment.onDestroyView();
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            fragment.onDestroy();
        }
    }
}
