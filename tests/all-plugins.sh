#!/usr/bin/env bash
# The stand-in server loads the seven plugin jars from their plugin.yml, enables each,
# and routes each command to its plugin. Run after `mvn -B package`, from the project's top.
set -u
out=$(printf '%s\n' \
  'join Bob fly.on gm.creative hats.use lightning.use heal.use nightvision.use sethealth.5' \
  'Bob /fly on' 'Bob /sethealth 5' 'Bob /gmc' 'Bob /hats open' 'Bob close' 'Bob /lightning use' \
  'Bob /heal' 'Bob /nightvision on' |
  java -jar stubs/target/stubs-1.0.jar {fly,gamemodes,hatsgui,lightning,medic,nightvision,sethealth}/target/*.jar)
fail=0
for line in '[Fly] Enabling Fly v1.0' '[Gamemodes] SwitchGamemodes has started up!' \
  '[HatsGUI] Enabling HatsGUI v1.0' '[Lightning] Enabling Lightning v1.0' '[Medic] Enabling Medic v1.0' \
  '[NightVision] Enabling NightVision v1.0' '[SetHealth] Enabling SetHealth v1.0' \
  'Bob: flight true' 'Bob: game mode CREATIVE' 'Bob: opened "§e§lHats §a§lSelector"' \
  'lightning at world 0.0 64.0 0.0' 'Bob <- §7§l[§6§lHeal§7§l] §aYou have healed yourself!' \
  'Bob: effect added NIGHT_VISION for 100000 ticks, amplifier 0' 'Bob: health 10.0'; do
  grep -qxF "$line" <<<"$out" || { echo "missing: $line"; fail=1; }
done
[ "$fail" = 0 ] && echo 'all seven plugins loaded and answered' || printf '%s\n' "$out"
exit "$fail"
