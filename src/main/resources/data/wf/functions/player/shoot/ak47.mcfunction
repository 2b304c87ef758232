# Runs as the shooting player each time the AK-47 fires (called by GunItem.shoot as wf:player/shoot/ak47).
