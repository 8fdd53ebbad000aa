/*
 * Keeps three untyped slots that each method reads as different things: an AES key and two derived
 * blocks for computing an AES-CMAC tag, app data and a host for a settings URL, parameters, key
 * material and an ID requirement for building AES-CMAC or HMAC keys, or measure and layout objects
 * for constraint-layout passes. Nothing records which use an instance was set up for, so calling a
 * method on slots filled for another use throws ClassCastException. The key constructor prepares
 * the CMAC state once, and a() can then be called repeatedly.
 */
package app.ui.binding;

import android.net.Uri;

import androidx.constraintlayout.core.widgets.ConstraintWidget$DimensionBehaviour;

import com.google.crypto.tink.config.internal.TinkFipsUtil$AlgorithmFipsCompatibility;

import java.net.MalformedURLException;
import java.net.URL;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.ArrayList;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class KeyTemplateBuilder implements w1.a_2 {
   public Object first;
   public Object second;
   public Object third;

   /**
    * key.length goes to y1.p_2.a before use; the constructor continues only when compatibility.a()
    * is true and otherwise throws.
    */
   public KeyTemplateBuilder(byte[] key) throws GeneralSecurityException {
      y1.p_2.a(key.length);
      SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
      this.first = keySpec;
      TinkFipsUtil$AlgorithmFipsCompatibility compatibility = TinkFipsUtil$AlgorithmFipsCompatibility.ALGORITHM_NOT_FIPS;
      if(compatibility.a()) {
         Cipher cipher = (Cipher)y1.j_2.b.a.h("AES/ECB/NoPadding");
         // Mode 1 is Cipher.ENCRYPT_MODE. second and third then hold the values a() mixes into a
         // full or a partial last block, with third derived from second.
         cipher.init(1, keySpec);
         // Derive the two CMAC subkeys from the encrypted zero block.
         byte[] firstSubkey = d1.b_2.g(cipher.doFinal(new byte[16]));
         this.second = firstSubkey;
         this.third = d1.b_2.g(firstSubkey);
      } else {
         throw new GeneralSecurityException("Can not use AES-CMAC in FIPS-mode.");
      }
   }

   /**
    * Reads third as the host and first as a t2.b_2; the https path is spi, v2, platforms, android,
    * gmp, the app data's a and settings, followed by build_version and display_version taken from
    * its d, each part encoded by Uri.Builder.
    */
   public static final URL settingsUrl(KeyTemplateBuilder builder) throws MalformedURLException {
      Uri.Builder uriBuilder = (new Uri.Builder()).scheme("https").authority((String)builder.third).appendPath("spi").appendPath("v2").appendPath("platforms").appendPath("android").appendPath("gmp");
      t2.b_2 appData = (t2.b_2)builder.first;
      Uri.Builder settingsBuilder = uriBuilder.appendPath(appData.a).appendPath("settings");
      t2.a_2 versions = appData.d;
      Uri.Builder queryBuilder = settingsBuilder.appendQueryParameter("build_version", versions.c).appendQueryParameter("display_version", versions.b);
      return new URL(queryBuilder.build().toString());
   }

   @Override
   public byte[] a(byte[] data, int outputLength) throws GeneralSecurityException {
      // outputLength above 16 is rejected before any cipher work, since one AES block holds 16
      // bytes.
      if(outputLength > 16) {
         throw new InvalidAlgorithmParameterException("outputLength too large, max is 16 bytes");
      } else {
         TinkFipsUtil$AlgorithmFipsCompatibility compatibility = TinkFipsUtil$AlgorithmFipsCompatibility.ALGORITHM_NOT_FIPS;
         if(compatibility.a()) {
            Cipher cipher = (Cipher)y1.j_2.b.a.h("AES/ECB/NoPadding");
            cipher.init(1, (SecretKeySpec)this.first);
            // Empty input still counts as one block. For 40 bytes, ceil(2.5) = 3 blocks and 48
            // differs from 40, so the 8 tail bytes from offset 32 are copied into 16 zero bytes
            // with 0x80 right after them and mixed with third; 32 bytes gives 2 full blocks, and
            // the last one, at offset 16, uses second.
            int blockCount = Math.max(1, (int)Math.ceil(data.length / 16.0));
            byte[] lastBlock;
            if(blockCount * 16 == data.length) {
               lastBlock = I0.i_2.B((blockCount - 1) * 16, 0, 16, data, (byte[])this.second);
            } else {
               byte[] tail = Arrays.copyOfRange(data, (blockCount - 1) * 16, data.length);
               if(tail.length >= 16) {
                  throw new IllegalArgumentException("x must be smaller than a block.");
               }

               byte[] padded = Arrays.copyOf(tail, 16);
               padded[tail.length] = -128;
               lastBlock = I0.i_2.C(padded, (byte[])this.third);
            }

            // The chain starts from 16 zero bytes and encrypts each block but the last after
            // combining it with the running state; the last block is combined and encrypted once,
            // and the first outputLength bytes of that result are returned.
            byte[] state = new byte[16];

            for(int i = 0; i < blockCount - 1; ++i) {
               state = cipher.doFinal(I0.i_2.B(0, i * 16, 16, state, data));
            }

            return Arrays.copyOf(cipher.doFinal(I0.i_2.C(lastBlock, state)), outputLength);
         } else {
            throw new GeneralSecurityException("Can not use AES-CMAC in FIPS-mode.");
         }
      }
   }

   public t1.a_2 buildAesCmacKey() throws GeneralSecurityException {
      // first must hold t1.e_2 parameters and second key material whose byte length equals
      // parameters.b; if either is null the final throw is reached.
      t1.e_2 parameters = (t1.e_2)this.first;
      if(parameters != null) {
         b4.s_2 keyBytes = (b4.s_2)this.second;
         if(keyBytes != null) {
            int length = ((z1.a_2)keyBytes.j).a.length;
            if(parameters.b != length) {
               throw new GeneralSecurityException("Key size mismatch");
            }

            Integer idRequirement = (Integer)this.third;
            t1.d_2 noPrefix = t1.d_2.f;
            t1.d_2 variant = parameters.d;
            // The ID requirement in third must be present exactly when the variant is not
            // t1.d_2.f.
            if(variant != noPrefix && idRequirement == null) {
               throw new GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement");
            }

            if(variant == noPrefix && idRequirement != null) {
               throw new GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement");
            }

            z1.a_2 outputPrefix;
            // The prefix is empty for f, a 0x00 byte and then the big-endian ID for d and e, and a
            // 0x01 byte and the ID for c; ID 258 with variant c gives 01 00 00 01 02.
            if(variant == noPrefix) {
               outputPrefix = z1.a_2.a(new byte[0]);
            } else if(variant != t1.d_2.e && variant != t1.d_2.d) {
               if(variant != t1.d_2.c) {
                  throw new IllegalStateException("Unknown AesCmacParametersParameters.Variant: " + parameters.d);
               }

               outputPrefix = z1.a_2.a(ByteBuffer.allocate(5).put((byte)1).putInt(idRequirement.intValue()).array());
            } else {
               outputPrefix = z1.a_2.a(ByteBuffer.allocate(5).put((byte)0).putInt(idRequirement.intValue()).array());
            }

            return new t1.a_2(parameters, outputPrefix);
         }
      }

      throw new GeneralSecurityException("Cannot build without parameters and/or key material");
   }

   public t1.e_2 buildAesCmacParameters() throws GeneralSecurityException {
      // first, second and third must hold key size, tag size and variant; they are checked in that
      // order and the first missing one names the error.
      Integer keySize = (Integer)this.first;
      if(keySize == null) {
         throw new GeneralSecurityException("key size not set");
      } else if((Integer)this.second == null) {
         throw new GeneralSecurityException("tag size not set");
      } else if((t1.d_2)this.third == null) {
         throw new GeneralSecurityException("variant not set");
      } else {
         return new t1.e_2(keySize, (Integer)this.second, (t1.d_2)this.third);
      }
   }

   public t1.j_2 buildHmacKey() throws GeneralSecurityException {
      // Same checks as the AES-CMAC path with t1.k_2 parameters: t1.d_2.o means no ID and an empty
      // prefix, n and m take prefix byte 0x00, l takes 0x01, and any other variant throws
      // IllegalStateException.
      t1.k_2 parameters = (t1.k_2)this.first;
      if(parameters != null) {
         b4.s_2 keyBytes = (b4.s_2)this.second;
         if(keyBytes != null) {
            int length = ((z1.a_2)keyBytes.j).a.length;
            if(parameters.b != length) {
               throw new GeneralSecurityException("Key size mismatch");
            }

            Integer idRequirement = (Integer)this.third;
            t1.d_2 noPrefix = t1.d_2.o;
            t1.d_2 variant = parameters.d;
            if(variant != noPrefix && idRequirement == null) {
               throw new GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement");
            }

            if(variant == noPrefix && idRequirement != null) {
               throw new GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement");
            }

            z1.a_2 outputPrefix;
            if(variant == noPrefix) {
               outputPrefix = z1.a_2.a(new byte[0]);
            } else if(variant != t1.d_2.n && variant != t1.d_2.m) {
               if(variant != t1.d_2.l) {
                  throw new IllegalStateException("Unknown HmacParameters.Variant: " + parameters.d);
               }

               outputPrefix = z1.a_2.a(ByteBuffer.allocate(5).put((byte)1).putInt(idRequirement.intValue()).array());
            } else {
               outputPrefix = z1.a_2.a(ByteBuffer.allocate(5).put((byte)0).putInt(idRequirement.intValue()).array());
            }

            return new t1.j_2(parameters, outputPrefix);
         }
      }

      throw new GeneralSecurityException("Cannot build without parameters and/or key material");
   }

   /**
    * second must hold a v.b_2 that is refilled on each call. A MATCH_CONSTRAINT dimension whose
    * widget has X above 0 and whose entry in t is 4 goes to measurer.b as FIXED; e, f, h and g are
    * then copied back onto the widget, j is reset to 0 and i is returned.
    */
   public boolean measure(int measureStrategy, androidx.constraintlayout.widget.e_2 measurer, u.d_2 widget) {
      ConstraintWidget$DimensionBehaviour[] behaviours = widget.T;
      ConstraintWidget$DimensionBehaviour horizontal = behaviours[0];
      v.b_2 measure = (v.b_2)this.second;
      measure.a = horizontal;
      measure.b = behaviours[1];
      measure.c = widget.q();
      measure.d = widget.k();
      measure.i = false;
      measure.j = measureStrategy;
      ConstraintWidget$DimensionBehaviour matchConstraint = ConstraintWidget$DimensionBehaviour.MATCH_CONSTRAINT;
      boolean horizontalMatch = measure.a == matchConstraint;
      boolean verticalMatch = measure.b == matchConstraint;
      boolean horizontalRatio = horizontalMatch && widget.X > 0.0F;
      boolean verticalRatio = verticalMatch && widget.X > 0.0F;
      ConstraintWidget$DimensionBehaviour fixed = ConstraintWidget$DimensionBehaviour.FIXED;
      int[] matchConstraintDefaults = widget.t;
      if(horizontalRatio && matchConstraintDefaults[0] == 4) {
         measure.a = fixed;
      }

      if(verticalRatio && matchConstraintDefaults[1] == 4) {
         measure.b = fixed;
      }

      measurer.b(widget, measure);
      widget.O(measure.e);
      widget.L(measure.f);
      widget.E = measure.h;
      widget.I(measure.g);
      measure.j = 0;
      return measure.i;
   }

   public void updateHierarchy(u.e_2 layout) {
      // first is cleared and refilled on every call with the children in q0 that are
      // MATCH_CONSTRAINT in either dimension, in child order; with no children it ends empty.
      ArrayList matchConstraintWidgets = (ArrayList)this.first;
      matchConstraintWidgets.clear();
      int size = layout.q0.size();

      for(int i = 0; i < size; ++i) {
         u.d_2 widget = (u.d_2)layout.q0.get(i);
         ConstraintWidget$DimensionBehaviour[] behaviours = widget.T;
         ConstraintWidget$DimensionBehaviour horizontal = behaviours[0];
         ConstraintWidget$DimensionBehaviour matchConstraint = ConstraintWidget$DimensionBehaviour.MATCH_CONSTRAINT;
         if(horizontal == matchConstraint || behaviours[1] == matchConstraint) {
            matchConstraintWidgets.add(widget);
         }
      }

      layout.s0.b = true;
   }

   /**
    * Only 16 or 32 is stored in first; the message reports bits, so 24 yields Invalid key size
    * 192.
    */
   public void setKeySizeBytes(int keySize) throws InvalidAlgorithmParameterException {
      if(keySize != 16 && keySize != 32) {
         throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 128-bit and 256-bit AES keys are supported", Integer.valueOf(keySize * 8)));
      } else {
         this.first = keySize;
      }
   }

   public void solveLinearSystem(u.e_2 layout, int pass, int width, int height) {
      // c0 and d0 are saved, held at zero while O(width) and L(height) run, then restored with
      // negatives raised to 0, so a saved c0 of -3 comes back as 0. third must hold a u.e_2 that
      // gets the pass number before U() runs.
      int minWidth = layout.c0;
      int minHeight = layout.d0;
      layout.c0 = 0;
      layout.d0 = 0;
      layout.O(width);
      layout.L(height);
      if(minWidth < 0) {
         layout.c0 = 0;
      } else {
         layout.c0 = minWidth;
      }

      if(minHeight < 0) {
         layout.d0 = 0;
      } else {
         layout.d0 = minHeight;
      }

      u.e_2 container = (u.e_2)this.third;
      container.t0 = pass;
      container.U();
   }

   /**
    * All three slots start null; the build methods then throw GeneralSecurityException until the
    * slots they read are filled.
    */
   public KeyTemplateBuilder() {
   }
}
