package app.core;

import org.jose4j.jwt.MalformedClaimException;

public class ClaimValidator implements ClaimCheck
{
  private boolean required;
  private String expectedValue;
  private static final ValidationError missingClaimError = new ValidationError(14, StringTable.get(4694));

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
  public ValidationError validate(TokenContext claims) throws MalformedClaimException
  {
    String value = claims.getClaims().getClaimValue();
    // A missing value fails only when required. The expectedValue constructor always sets
    // required, so through it a null never reaches the comparison below.
    if (value == null && required)
    {
      return missingClaimError;
    }
    else if (expectedValue != null && !expectedValue.equals(value))
    {
      String errorDetail = StringTable.get(4695) + value + StringTable.get(4696) + expectedValue;
      return new ValidationError(15, errorDetail);
    }
    // Null means the claim passed.
    return null;
  }
}
