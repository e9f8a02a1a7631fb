/*
 * Resolves the key that checks a signature by having KeyFinder pick one candidate from a fixed
 * list. A PublicKeyCandidate yields its public key, and any other candidate yields its getKey
 * result. A finder exception and a null result both become UnresolvableKeyException, with a
 * message naming the header algorithm and listing the candidates.
 */
package app.core;

import java.security.Key;
import java.util.List;

import org.jose4j.lang.JoseException;
import org.jose4j.lang.UnresolvableKeyException;

public class KeyListResolver implements KeyResolver {
   private KeyFinder keyFinder = new KeyFinder();
   private List<KeyCandidate> keys;

   public KeyListResolver(List<KeyCandidate> keys) {
      this.keys = keys;
   }

   @Override
   public Key resolveKey(JsonWebSignatureContext context, List<ResolverHint> hints) throws UnresolvableKeyException {
      String prefix = StringTable.get(19470);
      KeyCandidate candidate;
      try {
         // A JoseException from the finder is rethrown as UnresolvableKeyException with the
         // original kept as cause, so callers handle a single exception type.
         candidate = this.keyFinder.findKey(context, this.keys);
      } catch (JoseException e) {
         StringBuilder message = new StringBuilder();
         message.append(prefix);
         message.append(context.getHeaders().getAlgorithm());
         message.append(StringTable.get(19472));
         message.append(e);
         message.append(StringTable.get(19473));
         message.append(this.keys);
         throw new UnresolvableKeyException(message.toString(), e);
      }

      // null means no candidate matched; the hints argument plays no part in the choice.
      if (candidate != null) {
         return candidate instanceof PublicKeyCandidate ? ((PublicKeyCandidate)candidate).getPublicKey() : candidate.getKey();
      } else {
         StringBuilder message = new StringBuilder();
         message.append(prefix);
         message.append(context.getHeaders().getAlgorithm());
         message.append(StringTable.get(19471));
         message.append(this.keys);
         throw new UnresolvableKeyException(message.toString());
      }
   }
}
