/*
 * Builds a fixed table that maps request paths to redactors, mostly regex pairs that blank out
 * credential values in JSON text. Each pair holds a pattern and the replacement for whatever it
 * matches.
 */
package app.support;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.text.Regex;
import org.jetbrains.annotations.NotNull;

public final class RedactionRules {
   @NotNull
   public static final RedactionRules INSTANCE = new RedactionRules();
   // Redaction rules keyed by request path
   @NotNull
   public static final Object rulesByPath;

   static {
      // The lazy .+? stops at the first closing quote, so {"password":"abc","x":1} becomes
      // {"password":"***","x":1}; this pattern allows no space after the colon.
      Pair registerRule = TuplesKt.to("auth/providers/local-userpass/register", new RegexRedactor(new Pair[]{TuplesKt.to(new Regex("((\"password\"):(\".+?\"))"), "\"password\":\"***\"")}));
      RegexRedactor redactor = new RegexRedactor(new Pair[]{TuplesKt.to(new Regex("((\"password\"):(\".+?\"))"), "\"password\":\"***\"")});
      Pair loginRule = TuplesKt.to("auth/providers/local-userpass/login", redactor);
      // Unlike the password patterns, \s? lets one whitespace character follow the colon, so
      // "key": "k1" is also matched.
      redactor = new RegexRedactor(new Pair[]{TuplesKt.to(new Regex("((\"key\"):(\\s?\".+?\"))"), "\"key\":\"***\"")});
      Pair apiKeysRule = TuplesKt.to("auth/api_keys", redactor);
      RegexRedactor providerRedactor = new RegexRedactor(new Pair[]{TuplesKt.to(new Regex("((\"key\"):(\\s?\".+?\"))"), "\"key\":\"***\"")});
      Pair apiKeyLoginRule = TuplesKt.to("auth/providers/api-key/login", providerRedactor);
      providerRedactor = new RegexRedactor(new Pair[]{TuplesKt.to(new Regex("((\"id_token\"):(\\s?\".+?\"))"), "\"id_token\":\"***\"")});
      Pair appleLoginRule = TuplesKt.to("auth/providers/oauth2-apple/login", providerRedactor);
      providerRedactor = new RegexRedactor(new Pair[]{TuplesKt.to(new Regex("((\"accessToken\"):(\\s?\".+?\"))"), "\"accessToken\":\"***\"")});
      Pair facebookLoginRule = TuplesKt.to("auth/providers/oauth2-facebook/login", providerRedactor);
      // This redactor holds two rules, so both authCode and id_token values are masked in the same
      // body.
      providerRedactor = new RegexRedactor(new Pair[]{TuplesKt.to(new Regex("((\"authCode\"):(\\s?\".+?\"))"), "\"authCode\":\"***\""), TuplesKt.to(new Regex("((\"id_token\"):(\\s?\".+?\"))"), "\"id_token\":\"***\"")});
      Pair googleLoginRule = TuplesKt.to("auth/providers/oauth2-google/login", providerRedactor);
      // Reused below for the custom-token login path.
      providerRedactor = new RegexRedactor(new Pair[]{TuplesKt.to(new Regex("((\"token\"):(\\s?\".+?\"))"), "\"token\":\"***\"")});
      // functions/call does not use a regex redactor; it gets the shared FunctionCallRedactor
      // instead.
      rulesByPath = kotlin.collections.d_2.c0(new Pair[]{registerRule, loginRule, apiKeysRule, apiKeyLoginRule, appleLoginRule, facebookLoginRule, googleLoginRule, TuplesKt.to("auth/providers/custom-token/login", providerRedactor), TuplesKt.to("functions/call", FunctionCallRedactor.INSTANCE)});
   }
}
