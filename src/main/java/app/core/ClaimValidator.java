/*
 * Checks the subject claim of a parsed JWT, returning null when it passes or an Error carrying
 * code 14 or 15 when it fails. A validator built with an expected value is always required, so a
 * missing subject reports code 14 before any comparison is made.
 */
package app.core;

import org.jose4j.jwt.MalformedClaimException;
import org.jose4j.jwt.consumer.ErrorCodeValidator;
import org.jose4j.jwt.consumer.JwtContext;

public class ClaimValidator implements ErrorCodeValidator
{
  private boolean required;
  private String expectedValue;
  private static final Error missingClaimError = new Error(14, StringTable.get(4694));

  public ClaimValidator(boolean required)
  {
    this.required = required;
  }

  public ClaimValidator(String expectedValue)
  {
    this(true);
    this.expectedValue = expectedValue;
  }

  @Override
  public Error validate(JwtContext claims) throws MalformedClaimException
  {
    String value = claims.getJwtClaims().getSubject();
    if (value == null && required)
    {
      return missingClaimError;
    }
    else if (expectedValue != null && !expectedValue.equals(value))
    {
      String errorDetail = StringTable.get(4695) + value + StringTable.get(4696) + expectedValue;
      return new Error(15, errorDetail);
    }
    return null;
  }
}
