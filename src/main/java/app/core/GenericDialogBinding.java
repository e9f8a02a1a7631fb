/*
 * Binds the generic_dialog layout to typed fields. bind looks up four child views by id under a
 * NestedScrollView root and fails, naming the first missing id, if any is absent. The inflate
 * overloads inflate the layout, optionally attach it to a parent, then call bind. Callers reach
 * the background, button container, card and text views through the public fields.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorbelio.danskeid.R;

public final class GenericDialogBinding implements ViewBinding {
   @NonNull
   private final NestedScrollView rootView;
   @NonNull
   public final View dialogBackground;
   @NonNull
   public final LinearLayout dialogButtonsContainer;
   @NonNull
   public final CardView dialogContainer;
   @NonNull
   public final TextView dialogText;

   private GenericDialogBinding(@NonNull NestedScrollView root, @NonNull View dialogBackground, @NonNull LinearLayout dialogButtonsContainer, @NonNull CardView dialogContainer, @NonNull TextView dialogText) {
      this.rootView = root;
      this.dialogBackground = dialogBackground;
      this.dialogButtonsContainer = dialogButtonsContainer;
      this.dialogContainer = dialogContainer;
      this.dialogText = dialogText;
   }

   @NonNull
   public static GenericDialogBinding bind(@NonNull View view) {
      // id is reassigned before each lookup, so on failure it holds the id that was not found; a
      // missing dialogContainer, for example, leaves id at R.id.dialogContainer for the error
      // message.
      int id = R.id.dialogBackground;
      View background = ViewBindings.findChildViewById(view, id);
      if (background != null) {
         id = R.id.dialogButtonsContainer;
         LinearLayout buttonsContainer = (LinearLayout)ViewBindings.findChildViewById(view, id);
         if (buttonsContainer != null) {
            id = R.id.dialogContainer;
            CardView container = (CardView)ViewBindings.findChildViewById(view, id);
            if (container != null) {
               id = R.id.dialogText;
               TextView text = (TextView)ViewBindings.findChildViewById(view, id);
               if (text != null) {
                  // The root view is cast to NestedScrollView, so a layout with another root type
                  // makes bind throw ClassCastException.
                  return new GenericDialogBinding((NestedScrollView)view, background, buttonsContainer, container, text);
               }
            }
         }
      }

      // Reached only when a lookup returned null; the message ends with the resource name of the
      // missing id, and the failure is thrown as a NullPointerException.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException(StringTable.get(22530).concat(resourceName));
   }

   @NonNull
   public static GenericDialogBinding inflate(@NonNull LayoutInflater inflater) {
      // With no parent and no attaching, the inflated view gets no layout parameters from a
      // container.
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static GenericDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflation never attaches, so inflate returns the layout's own root, which bind needs;
      // attaching is done separately by addView, which throws NullPointerException if
      // attachToParent is true and parent is null.
      View view = inflater.inflate(R.layout.generic_dialog, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   @Override
   @NonNull
   public NestedScrollView getRoot() {
      return this.rootView;
   }
}
